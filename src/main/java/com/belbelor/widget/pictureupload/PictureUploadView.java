/*
 * Shows a grid of picked pictures. It has four columns by default and is filled by the owner
 * through addData, up to a cap of nine by default. The adapter reads mDataList directly and adds
 * one add cell at the end while the list is below the cap. Taps on the add cell, on a picture or
 * on its delete button go to the PictureUploadCallback if one is set. Removal happens here before
 * the callback hears of it, while new pictures arrive only when the owner calls addData again.
 */
package com.belbelor.widget.pictureupload;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belbelor.widget.databinding.QuickItemUploadImgBinding;
import com.belbelor.widget.databinding.QuickPictureUploadViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of chosen pictures, each with a delete button, followed by an add cell while fewer than
 * the maximum are shown.
 */
public class PictureUploadView extends FrameLayout {
    /**
     * Shared by the view and its adapter, and handed to every callback as this same list object.
     */
    private final List<PictureUploadModel> mDataList = new ArrayList<>();
    private final GridLayoutManager mLayoutManager;
    private final Adapter mAdapter = new Adapter();
    private int mMaxSize = 9;
    private PictureUploadCallback mCallback;

    public PictureUploadView(Context context) {
        this(context, null);
    }

    public PictureUploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        QuickPictureUploadViewBinding binding = QuickPictureUploadViewBinding.inflate(LayoutInflater.from(context), this, true);
        mLayoutManager = new GridLayoutManager(context, 4);
        binding.rv.setLayoutManager(mLayoutManager);
        binding.rv.setAdapter(mAdapter);
    }

    public void setMaxColumn(int maxColumn) {
        mLayoutManager.setSpanCount(maxColumn);
    }

    /**
     * Lowering the cap below the current count removes no pictures; getItemCount then shows all of
     * them and no add cell.
     */
    public void setMaxSize(int maxSize) {
        mMaxSize = maxSize;
        mAdapter.notifyDataSetChanged();
    }

    public void setPicUploadCallback(PictureUploadCallback callback) {
        mCallback = callback;
    }

    /**
     * Adds the pictures in order until the maximum is reached.
     */
    public void addData(List<? extends PictureUploadModel> data) {
        // Stops at the cap: with a cap of 9, 7 shown and 4 given, only the first 2 are added and
        // the other 2 are dropped.
        for (PictureUploadModel model : data) {
            if (mDataList.size() >= mMaxSize) {
                break;
            }
            mDataList.add(model);
        }
        mAdapter.notifyDataSetChanged();
    }

    private class Adapter extends RecyclerView.Adapter<Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(QuickItemUploadImgBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // This position exists only while size < mMaxSize, so it is always the add cell and
            // never a picture.
            if (position == mDataList.size()) {
                holder.mBinding.iiImg.setImageResource(android.R.drawable.ic_input_add);
                holder.mBinding.iiDel.setVisibility(View.GONE);
                holder.mBinding.iiImg.setOnClickListener(v -> {
                    if (mCallback != null) {
                        // Passes how many more fit, e.g. 9 - 7 = 2, along with the live list.
                        mCallback.onAddPic(mMaxSize - mDataList.size(), mDataList);
                    }
                });
                return;
            }
            PictureUploadModel model = mDataList.get(position);
            holder.mBinding.iiImg.setImageURI(model.getUri());
            holder.mBinding.iiDel.setVisibility(View.VISIBLE);
            holder.mBinding.iiImg.setOnClickListener(v -> {
                if (mCallback != null) {
                    // The position is read at tap time rather than captured at bind time, so
                    // removals made since binding are taken into account.
                    mCallback.click(holder.getAdapterPosition(), model, mDataList);
                }
            });
            holder.mBinding.iiDel.setOnClickListener(v -> {
                // The index is taken before removal; the callback gets that old index, while the
                // list it receives already lacks the picture.
                int index = holder.getAdapterPosition();
                mDataList.remove(index);
                notifyDataSetChanged();
                if (mCallback != null) {
                    mCallback.remove(index, mDataList);
                }
            });
        }

        @Override
        public int getItemCount() {
            // For example, 3 pictures with a cap of 9 give 4 items, while 9 pictures give 9 items
            // and no add cell.
            return mDataList.size() < mMaxSize ? mDataList.size() + 1 : mDataList.size();
        }
    }

    private static class Holder extends RecyclerView.ViewHolder {
        final QuickItemUploadImgBinding mBinding;

        Holder(QuickItemUploadImgBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
