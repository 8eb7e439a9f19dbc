/*
 * Shows promoted apps in a RecyclerView using a row layout resource chosen by the caller. Cover,
 * name, description and a highlight badge are bound into whichever of those views the layout
 * contains. Each row's holder keeps the bound PromoApp; a tap logs an install-click event and
 * opens the store page for that app's package. The click handler casts the listener to
 * RecommendationListFragment, so only that fragment can serve as the listener.
 */
package app.recommend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.ff.tool.free.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.bumptech.glide.Glide;
import app.config2.PromoApp;

import app.analytics.events.EventLogger;
import app.common.base.config.AppFlags;

import java.util.HashMap;
import java.util.Map;

public class RecommendationAdapter extends ListAdapter<PromoApp, RecommendationAdapter.RecommendationViewHolder> {

    /**
     * Layout resource inflated for each row. Views it lacks are found as null and skipped when
     * binding.
     */
    public final int layoutId;
    public final ItemClickListener listener;

    public RecommendationAdapter(int layoutId, ItemClickListener listener) {
        super(new DiffCallback());
        this.layoutId = layoutId;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendationViewHolder holder, int position) {
        // Reads from the list last passed to submitList.
        PromoApp promoApp = getCurrentList().get(position);

        // Stored so that onClick knows which app the recycled row currently shows.
        holder.app = promoApp;
        holder.loadImage(holder.coverView, promoApp.coverUrl);

        // The icon always gets a null model, which makes Glide clear the view, so a recycled row
        // drops its previous icon.
        holder.loadImage(holder.iconView, null);

        // A layout may lack any of these views, so each is checked. A null name or description
        // clears the text that the recycled row showed.
        if (holder.titleView != null) {
            holder.titleView.setText(promoApp.appName);
        }
        if (holder.descriptionView != null) {
            holder.descriptionView.setText(promoApp.shortDescription);
        }
        if (holder.badgeView != null) {
            // The badge shows only for highlighted apps; GONE also removes the space it would
            // take.
            if (promoApp.highlight) {
                holder.badgeView.setVisibility(View.VISIBLE);
            } else {
                holder.badgeView.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public RecommendationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);
        // Every holder gets the same listener that was passed to the constructor.
        return new RecommendationViewHolder(v, listener);
    }

    /**
     * Marker type with no methods; the holder only checks it for null and casts it.
     */
    public interface ItemClickListener {
    }

    // Never reports two items as the same, so every submitted list is rebound in full.
    public static class DiffCallback extends DiffUtil.ItemCallback<PromoApp> {

        @Override
        public boolean areItemsTheSame(@NonNull PromoApp oldItem, @NonNull PromoApp newItem) {
            return false;
        }

        @Override
        public boolean areContentsTheSame(@NonNull PromoApp oldItem, @NonNull PromoApp newItem) {
            return false;
        }
    }

    /**
     * Looks up its optional views once and listens for taps on the whole row.
     */
    public static class RecommendationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final ImageView iconView;
        public final ImageView coverView;
        public final TextView descriptionView;
        public final TextView titleView;
        public final ImageView badgeView;
        public PromoApp app;
        public final ItemClickListener listener;

        public RecommendationViewHolder(@NonNull View itemView, ItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            iconView = itemView.findViewById(R.id.imgIcon);
            coverView = itemView.findViewById(R.id.imgCover);
            badgeView = itemView.findViewById(R.id.imageBadge);
            titleView = itemView.findViewById(R.id.tvAppName);
            descriptionView = itemView.findViewById(R.id.tvDescription);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Does nothing until a row has been bound, or when no listener was given.
            if (app != null && listener != null) {
                // Throws ClassCastException if the listener is anything other than a
                // RecommendationListFragment.
                RecommendationListFragment fragment = (RecommendationListFragment) listener;
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(fragment.requireContext());
                // ScreenParams carries only the screen name. The same map goes to EventLogger, and
                // a copy in a Bundle goes to analytics.b.b.
                HashMap<String, String> map = new ScreenParams(fragment);
                EventLogger.logEvent("on_install_recommend_click", map);
                Bundle bundle = new Bundle();
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    bundle.putString(entry.getKey(), entry.getValue());
                }
                analytics.b.b(null, "on_install_recommend_click", bundle, false, true, null);
                // The store opens only after both logging calls have been made.
                AppFlags.openStore(fragment.requireContext(), app.packageName);
            }
        }

        /**
         * Null image views are skipped, so layouts without a cover or icon still bind.
         */
        public final void loadImage(ImageView imageView, String url) {
            if (imageView != null) {
                Glide.with(imageView.getContext())
                        .load(url)
                        .fitCenter()
                        .into(imageView);
            }
        }
    }

}
