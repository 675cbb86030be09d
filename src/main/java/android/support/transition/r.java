package android.support.transition;

public final class r {

    public static final class a {
        public static final int action_container = 2131230734;
        public static final int action_divider = 2131230736;
        public static final int action_image = 2131230737;
        public static final int action_text = 2131230744;
        public static final int actions = 2131230745;
        public static final int async = 2131230754;
        public static final int blocking = 2131230759;
        public static final int chronometer = 2131230777;
        public static final int forever = 2131230821;
        public static final int ghost_view = 2131230822;
        public static final int icon = 2131230826;
        public static final int icon_group = 2131230827;
        public static final int info = 2131230833;
        public static final int italic = 2131230836;
        public static final int line1 = 2131230856;
        public static final int line3 = 2131230857;
        public static final int normal = 2131230871;
        public static final int notification_background = 2131230872;
        public static final int notification_main_column = 2131230873;
        public static final int notification_main_column_container = 2131230874;
        public static final int parent_matrix = 2131230879;
        public static final int right_icon = 2131230887;
        public static final int right_side = 2131230888;
        public static final int save_image_matrix = 2131230889;
        public static final int save_non_transition_alpha = 2131230890;
        public static final int save_scale_type = 2131230891;
        public static final int tag_transition_group = 2131230930;
        public static final int text = 2131230931;
        public static final int text2 = 2131230932;
        public static final int time = 2131230940;
        public static final int title = 2131230941;
        public static final int transition_current_scene = 2131230950;
        public static final int transition_layout_save = 2131230951;
        public static final int transition_position = 2131230952;
        public static final int transition_scene_layoutid_cache = 2131230953;
        public static final int transition_transform = 2131230954;
    }
}
