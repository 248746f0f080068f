/*
 * Shows PatrolFileBean thumbnails with a layout that depends on how many images there are. A
 * single image gets item_image_one, two to four get item_image_double, and five or more get the
 * grid item_image. getItemViewType ignores position, so every item in one list shares a view type.
 * In the grid, a "+N" badge can cover the ninth cell. Each holder loads its thumbnail by record id
 * and reports taps through this adapter's own OnItemClickListener.
 */
package com.taltevio.devicemanage.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.bean.inspection.PatrolFileBean;

import java.util.List;

/**
 * 图片列表适配器，按图片数量使用不同布局
 */
public class ImageThreeTypeAdapter extends RecyclerView.Adapter<ImageThreeTypeAdapter.BaseViewHolder> {

    private Context mContext;
    private List<PatrolFileBean> list;
    /**
     * Only the value 2 enables the "+N" badge. Any other value hides the badge on every cell.
     */
    private int showMoreFlag;
    /**
     * The number shown after "+" on the badge. The caller supplies it, and this adapter does not
     * compute it.
     */
    private int otherImgNum;
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder. They only
     * need to differ from each other.
     */
    private final int ONE_IMAGE_TYPE = 100;
    private final int TWO_IMAGE_TYPE = 102;
    private final int THREE_IMAGE_TYPE = 103;
    private OnItemClickListener onItemClickListener;

    public ImageThreeTypeAdapter(Context context, List<PatrolFileBean> list, int showMoreFlag, int otherImgNum) {
        this.mContext = context;
        this.list = list;
        this.showMoreFlag = showMoreFlag;
        this.otherImgNum = otherImgNum;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ONE_IMAGE_TYPE:
                View one = LayoutInflater.from(mContext).inflate(R.layout.item_image_one, parent, false);
                return new OneTypeViewHolder(one);
            case TWO_IMAGE_TYPE:
                View two = LayoutInflater.from(mContext).inflate(R.layout.item_image_double, parent, false);
                return new TwoTypeViewHolder(two);
            case THREE_IMAGE_TYPE:
                View three = LayoutInflater.from(mContext).inflate(R.layout.item_image, parent, false);
                return new ThreeTypeViewHolder(three);
            default:
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Dispatches on the holder subclass that onCreateViewHolder built for this view type.
        if (holder instanceof OneTypeViewHolder) {
            // No error drawable is set here, unlike the BaseAdapter image adapters.
            Glide.with(mContext).load("http://files.example/gateway/constructManage/record/getThumbnail/" + list.get(position).getId()).into(((OneTypeViewHolder) holder).itemImage);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
        } else if (holder instanceof TwoTypeViewHolder) {
            Glide.with(mContext).load("http://files.example/gateway/constructManage/record/getThumbnail/" + list.get(position).getId()).into(((TwoTypeViewHolder) holder).itemImage);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
        } else if (holder instanceof ThreeTypeViewHolder) {
            // The badge visibility is set on every bind because holders are reused. Without this,
            // a reused holder that showed the badge at position 8 would keep it at other
            // positions.
            if (showMoreFlag == 2) {
                // Position 8 is the ninth cell. For example, with showMoreFlag 2 and otherImgNum
                // 3, that cell shows "+3" and every other cell hides the badge.
                if (position == 8) {
                    ((ThreeTypeViewHolder) holder).itemShowMoreFlag.setVisibility(View.VISIBLE);
                    ((ThreeTypeViewHolder) holder).itemShowMoreFlag.setText("+" + otherImgNum);
                } else {
                    ((ThreeTypeViewHolder) holder).itemShowMoreFlag.setVisibility(View.GONE);
                }
            } else {
                ((ThreeTypeViewHolder) holder).itemShowMoreFlag.setVisibility(View.GONE);
            }
            Glide.with(mContext).load("http://files.example/gateway/constructManage/record/getThumbnail/" + list.get(position).getId()).into(((ThreeTypeViewHolder) holder).itemImage);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields 0 items, so no view types are requested.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (list.size() == 1) {
            return ONE_IMAGE_TYPE;
        } else if (list.size() <= 4) {
            return TWO_IMAGE_TYPE;
        } else {
            return THREE_IMAGE_TYPE;
        }
    }

    /**
     * A common parent so that the adapter's single generic holder type covers all three layouts.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class OneTypeViewHolder extends BaseViewHolder {
        ImageView itemImage;

        public OneTypeViewHolder(View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.item_image);
        }
    }

    public class TwoTypeViewHolder extends BaseViewHolder {
        ImageView itemImage;

        public TwoTypeViewHolder(View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.item_image);
        }
    }

    /**
     * The grid holder also finds the item_showMore text that shows the "+N" badge.
     */
    public class ThreeTypeViewHolder extends BaseViewHolder {
        ImageView itemImage;
        TextView itemShowMoreFlag;

        public ThreeTypeViewHolder(View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.item_image);
            itemShowMoreFlag = itemView.findViewById(R.id.item_showMore);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * This adapter's own tap callback, separate from the BaseAdapter listener. It receives the
     * tapped item's position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
