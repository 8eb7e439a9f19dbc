// Stand-in for the MoPub SDK's resource class: in a merged app its ids are the app's own.
package com.mopub.mobileads;

public final class R {
    public static final class id {
        public static final int des = com.lanrivex.ff.tool.free.R.id.des;
        public static final int icon = com.lanrivex.ff.tool.free.R.id.icon;
        public static final int image = com.lanrivex.ff.tool.free.R.id.image;
        public static final int imageReward = com.lanrivex.ff.tool.free.R.id.imageReward;
        public static final int imgStatus = com.lanrivex.ff.tool.free.R.id.imgStatus;
        public static final int text = com.lanrivex.ff.tool.free.R.id.text;
        public static final int title = com.lanrivex.ff.tool.free.R.id.title;
    }

    public static final class layout {
        public static final int st_item_skins = com.lanrivex.ff.tool.free.R.layout.st_item_skins;
        public static final int st_item_weapon = com.lanrivex.ff.tool.free.R.layout.st_item_weapon;
    }
}
