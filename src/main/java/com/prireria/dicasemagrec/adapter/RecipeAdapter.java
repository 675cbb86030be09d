/*
 * Lists Recipe objects as cards that show the title and open ReceitaActivity with the whole recipe
 * when tapped. Every row uses the same card layout and RecipeViewHolder. Binding sets the title
 * and a click listener that starts the activity and then calls MainActivity.showInterstitialIfDue.
 */
package com.prireria.dicasemagrec.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prireria.dicasemagrec.Entidades.Recipe;
import com.prireria.dicasemagrec.MainActivity;
import com.prireria.dicasemagrec.R;
import com.prireria.dicasemagrec.ReceitaActivity;
import com.prireria.dicasemagrec.Utilidades.PrefsHelper;

import java.util.List;

public class RecipeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Recipe> recipes;
    private Context context;
    PrefsHelper prefs;

    public RecipeAdapter(Context context,List<Recipe> recipes) {
        this.context = context;
        this.recipes = recipes;
        this.prefs = new PrefsHelper(context);
    }

    @Override
    public int getItemCount() {
        // Unlike MenuAdapter there is no null check, so the list passed to the constructor must be
        // non-null.
        return recipes.size();
    }


    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so onCreateViewHolder ignores viewType and onBindViewHolder
        // can always cast to RecipeViewHolder.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.receita_card, parent, false);
        return new RecipeViewHolder(v);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RecipeViewHolder holder = (RecipeViewHolder)viewHolder;
        final Recipe recipe = recipes.get(position);

        holder.title.setText(recipe.getTitle());
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent receita = new Intent(context, ReceitaActivity.class);
                // The recipe travels as an intent extra under the key "receita", so Recipe has to
                // be Serializable or Parcelable for putExtra to accept it.
                receita.putExtra("receita",recipe);
                context.startActivity(receita);
                // Runs on every card tap, right after the activity start is requested.
                MainActivity.showInterstitialIfDue();
            }
        });

    }

    public class RecipeViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public RelativeLayout button;

        public RecipeViewHolder(View v) {
            super(v);
            title = (TextView)v.findViewById(R.id.title);
            button = (RelativeLayout)v.findViewById(R.id.button);
        }
    }
}
