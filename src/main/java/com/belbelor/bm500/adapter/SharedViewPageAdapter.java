/*
 * Shows a set of ready-made Views as banner pages: each page inflates the same container layout,
 * and ShareHolderView places the given View into its ll_content area. Page 0 gets its own view
 * type, so its holders are kept apart from those of later pages.
 */
package com.belbelor.bm500.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbelor.bm500.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.List;

public class SharedViewPageAdapter extends BaseBannerAdapter<View, SharedViewPageAdapter.ShareHolderView> {
    private static final int ITEM_VIEW_IMAGE_TYPE = 0;
    private static final int ITEM_VIEW_TEXT_TYPE = 1;
    private Context mContext;


    public SharedViewPageAdapter(Context context, List<View> datas) {
        mContext = context;
    }


    @Override
    public ShareHolderView createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new ShareHolderView(itemView);
    }

    @Override
    protected void onBind(ShareHolderView holder, View data, int position, int pageSize) {
        holder.bindData(data, position, pageSize);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Both view types use this one layout; only the View added in bindData differs.
        return R.layout.item_shared_imagea_exemplar;
    }

    @Override
    protected int getViewType(int position) {
        if (position == 0) {
            return ITEM_VIEW_IMAGE_TYPE;
        } else {
            return ITEM_VIEW_TEXT_TYPE;
        }
    }

    class ShareHolderView extends BaseViewHolder<View> {
        private TextView tvName;
        private ImageView imageView;
        /**
         * This initializer runs after super(itemView) returns, so findView can already search the
         * item view.
         */
        private LinearLayout llContent = (LinearLayout) findView(R.id.ll_content);

        public ShareHolderView(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(View data, int position, int pageSize) {
            // A recycled holder drops the page it showed. A view can only have one parent, so
            // detach it before adding it here
            llContent.removeAllViews();
            if (data.getParent() != null) {
                ((ViewGroup) data.getParent()).removeView(data);
            }
            llContent.addView(data);
        }
    }
}
