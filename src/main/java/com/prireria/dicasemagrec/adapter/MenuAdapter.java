/*
 * Shows the menu list from MenuAppsLoader in a RecyclerView with three row kinds: a header, a
 * reload button for null entries and an app row for every other entry. getItemViewType picks the
 * kind, and onCreateViewHolder inflates the matching layout and holder. onBindViewHolder fills
 * rows and routes clicks to the shared MenuAppsCallback. App rows send the entry's ingredients
 * string to onMenuAction, and reload rows send "reload".
 */
package com.prireria.dicasemagrec.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.prireria.dicasemagrec.Entidades.RecipeData;
import com.prireria.dicasemagrec.R;
import com.prireria.dicasemagrec.callback.MenuAppsCallback;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<RecipeData> items = new ArrayList<>();
    MenuAppsCallback listener;
    Context context;

    public MenuAdapter(List<RecipeData> items, MenuAppsCallback listener,Context context){
        this.items=items;
        this.listener=listener;
        this.context = context;

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before data arrives.
        return items == null ? 0 : items.size();
    }

    /**
     * The codes 0, 1 and 2 must match the branches in onCreateViewHolder. Every non-null entry
     * whose type is not "header" becomes code 2.
     */
    @Override
    public int getItemViewType(int position) {
        // null entries show the reload button, "header" entries the header
        return items.get(position)==null? 1: items.get(position).getType().equals("header") ? 0 : 2 ;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 0) {
            View v =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.header_menu_apps, parent, false);
            holder = new HeaderViewHolder(v);
        } else if(viewType == 1){
            View w =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.lst_menuapps_reload, parent, false);
            holder = new ImageViewHolder(w);
        }else{
            View v =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.menup_item, parent, false);
            holder = new MenuItemViewHolder(v);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        System.out.println("item");
        // Header rows take no data, so only app and reload rows are bound.
        if (viewHolder instanceof MenuItemViewHolder) {
            final MenuItemViewHolder holder = (MenuItemViewHolder)viewHolder;
            final RecipeData item = items.get(position);
            holder.description.setText(item.getTitle());
            // Preparation holds the icon text here, because MenuAppsLoader fills it from the
            // "icone" tag. Picasso loads it into the row's icon without blocking the bind.
            Picasso.with(context).load(item.getPreparation()).into(holder.icon);
            System.out.println("valor novo "+item.getDescription());
            // A new listener is set on every bind because recycled holders move between positions.
            // The captured item ties the click to the entry at this position.
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ingredients carries the "pacote" tag text from the loader, so the callback
                    // receives that text as its id.
                    listener.onMenuAction(item.getIngredients());
                }
            });
        }else if(viewHolder instanceof   ImageViewHolder){
            ((ImageViewHolder)viewHolder).image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMenuAction("reload");
                }
            });
        }
    }

    /**
     * Keeps only the inflated header layout, since nothing is bound to it.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder{
        public HeaderViewHolder(View v){
            super(v);
        }
    }

    /**
     * Looks up the reload image once per holder, so each bind only attaches a listener.
     */
    static class ImageViewHolder extends RecyclerView.ViewHolder{
        public ImageView image;

        public ImageViewHolder(View v){
            super(v);
            image = (ImageView) v.findViewById(R.id.img);
        }
    }

    /**
     * Finds the title, clickable layout and icon once per holder, so binding avoids repeated view
     * lookups.
     */
    static class MenuItemViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout button;
        public ImageView icon;

        public TextView description;

        public MenuItemViewHolder(View v) {
            super(v);
            description = (TextView) v.findViewById(R.id.txtdescricao);
            button = (LinearLayout)v.findViewById(R.id.button);
            icon = (ImageView)v.findViewById(R.id.icon);
        }
    }
}
