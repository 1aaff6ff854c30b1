/*
 * Shows a list of languages in a RecyclerView, each row with an icon, a name and a radio button
 * that is checked when the row's code from the language_flag array equals the language read
 * through LanguageUtil when the adapter was built. Row taps are passed to an OnItemClickListener
 * set from outside, which decides what to do with the chosen position.
 */
package com.belbelor.bm500.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvetec.quicklib.utils.LanguageUtil;
import com.belbelor.bm500.R;
import com.belbelor.bm500.listener.OnItemClickListener;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {
    private Context mContext;
    private String[] languages;
    private String[] languageFlag;
    private int[] iconIds;
    private String mCurrentLanguage;
    private OnItemClickListener onItemClickListener;

    public LanguageAdapter(Context context, String[] mLanguages, int[] mIconIds) {
        mContext = context;
        languages = mLanguages;
        iconIds = mIconIds;
        // The three arrays are matched by index, so language_flag and mIconIds must hold at least
        // as many entries as mLanguages, whose length sets the row count.
        languageFlag = context.getResources().getStringArray(R.array.language_flag);
        // Read once here; every later bind compares against this cached value, not a fresh lookup.
        mCurrentLanguage = LanguageUtil.getLanguage(mContext);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_language, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.ivIcon.setImageResource(iconIds[position]);
        holder.tvName.setText(languages[position]);
        // Example: if the cached language is "en" and language_flag[2] is "en", only row 2 shows
        // as checked.
        boolean isCurrentLanguage = mCurrentLanguage.equals(languageFlag[position]);
        holder.checkBox.setChecked(isCurrentLanguage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The listener gets the row view and the position this row was bound with.
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return languages.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private ImageView ivIcon;
        private RadioButton checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            checkBox = itemView.findViewById(R.id.check_box);
        }
    }
}
