/*
 * Shows one banner page per advertise, loading its image with a cross-fade. A tap opens
 * WebActivity with either the advertise's url or its html content, and does nothing when the
 * advertise has neither.
 */
package com.app.wkzx.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wkzx.R;
import com.app.wkzx.bean.AdvertiseBean;
import com.app.wkzx.ui.activity.WebActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.List;

/**
 * 首页轮播图 adapter: one page per advertise, showing its image. A tap opens the advertise in
 * WebActivity, by its url when it has one, else its html content under the "广告" tag.
 */
public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerHolder> {

    private final Context context;
    /**
     * Stored as passed; a null list gives zero pages.
     */
    private final List<AdvertiseBean.DataBean.ListBean> list;

    public BannerAdapter(Context context, List<AdvertiseBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public BannerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.banner_item, parent, false);
        return new BannerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BannerHolder holder, int position) {
        AdvertiseBean.DataBean.ListBean item = list.get(position);
        // Loaded through the adapter's context, so the image request follows that context's
        // lifecycle.
        Glide.with(context).load(item.getImg()).transition(DrawableTransitionOptions.withCrossFade()).into(holder.imgBanner);
        // The listener is replaced on every bind, so a recycled page always opens the advertise it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // The url takes precedence: an advertise with both a url and content opens the
                // url, and one with neither ignores the tap.
                if (!TextUtils.isEmpty(item.getUrl())) {
                    // The advertise's name is passed on as the page title.
                    intent = WebActivity.newIntent(context, item.getUrl(), item.getName());
                } else if (!TextUtils.isEmpty(item.getContent())) {
                    intent = new Intent(context, WebActivity.class);
                    intent.putExtra("tag", "广告");
                    intent.putExtra("title", item.getName());
                    intent.putExtra("content", item.getContent());
                } else {
                    return;
                }
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return list == null ? 0 : list.size();
    }

    /**
     * Holds the page's image view, so binding does not search the item view for it each time.
     */
    static class BannerHolder extends RecyclerView.ViewHolder {
        final ImageView imgBanner;

        BannerHolder(View itemView) {
            super(itemView);
            imgBanner = itemView.findViewById(R.id.img_Banner);
        }
    }
}
