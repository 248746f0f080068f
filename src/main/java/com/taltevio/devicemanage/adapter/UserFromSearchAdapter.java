/*
 * Shows users from a search, one per row. When a user has an avatar URL, Glide loads it into the
 * header image. Otherwise the header is hidden and a text badge shows the first character of the
 * username. The username is always shown, and a tap on the row passes its position to the
 * inherited click listener if one is set.
 */
package com.taltevio.devicemanage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.base.BaseAdapter;
import com.taltevio.devicemanage.base.BaseViewHolder;
import com.taltevio.devicemanage.bean.InspectionUserBean;
import com.taltevio.devicemanage.databinding.ItemUserFromSearchBinding;

import java.util.List;

public class UserFromSearchAdapter extends BaseAdapter<InspectionUserBean> {
    public UserFromSearchAdapter(Context context, List<InspectionUserBean> list) {
        super(context, list);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_user_from_search;
    }

    @Override
    public void onBindHolder(BaseViewHolder holder, final int position) {
        ItemUserFromSearchBinding binding = (ItemUserFromSearchBinding)holder.dataBinding;

        // TextUtils.isEmpty treats both null and "" as no avatar, so either case takes the badge
        // branch.
        if(!TextUtils.isEmpty(list.get(position).getAccountavatar())){
            // Both views have their visibility set in each branch, so a recycled row never shows
            // the image and the badge together.
            binding.itemUserHeader.setVisibility(View.VISIBLE);
            binding.imageFontLayout.setVisibility(View.GONE);
            Glide.with(context)
                    .load(list.get(position).getAccountavatar())
                    .into(binding.itemUserHeader);
        }else {
            binding.itemUserHeader.setVisibility(View.GONE);

            binding.imageFontLayout.setVisibility(View.VISIBLE);
            // Only the first char is used: a username of "abc" gives the badge "a".
            char ch = list.get(position).getUsername().charAt(0);
            binding.itemFirstName.setText(String.valueOf(ch));
        }
        // The full name is set in both branches, independent of the avatar choice.
        binding.itemUserName.setText(list.get(position).getUsername());
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onRecyclerViewItemClickListener != null){
                    onRecyclerViewItemClickListener.onItemClick(position);
                }
            }
        });
    }
}
