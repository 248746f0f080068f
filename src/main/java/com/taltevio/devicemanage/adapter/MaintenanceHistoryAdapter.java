/*
 * Binds one maintenance history entry per row: an index label, mode and result text, description
 * fields, and a three-column image grid. Mode codes are strings and result codes are ints, each
 * mapped to MaintenanceMode or MaintenanceResult constants. The grid shows server files from
 * getPatrolFiles when there are any. Otherwise it shows local files, converted into PatrolFileBean
 * objects whose file id holds the local path. Tapping an image opens ShowImageActivity with the
 * full array of image paths and the tapped index; server ids get a fixed URL prefix, while local
 * paths are passed unchanged.
 */
package com.taltevio.devicemanage.adapter;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.base.BaseAdapter;
import com.taltevio.devicemanage.base.BaseViewHolder;
import com.taltevio.devicemanage.base.MaintenanceMode;
import com.taltevio.devicemanage.base.MaintenanceResult;
import com.taltevio.devicemanage.bean.inspection.LocalFileBean;
import com.taltevio.devicemanage.bean.inspection.PatrolFileBean;
import com.taltevio.devicemanage.bean.maintenance.HistoriesBean;
import com.taltevio.devicemanage.common.ImageAdapter;
import com.taltevio.devicemanage.common.OnRecyclerViewItemClickListener;
import com.taltevio.devicemanage.databinding.ItemMaintenanceHistoryBinding;
import com.taltevio.devicemanage.ui.image.ShowImageActivity;
import com.taltevio.devicemanage.utils.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MaintenanceHistoryAdapter extends BaseAdapter<HistoriesBean> {
    public MaintenanceHistoryAdapter(Context context, List<HistoriesBean> list) {
        super(context, list);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_maintenance_history;
    }

    @Override
    public void onBindHolder(final BaseViewHolder holder, final int position) {
        // The cast relies on item_maintenance_history producing this binding class; a different
        // layout id from getItemLayoutId would fail here at runtime.
        final ItemMaintenanceHistoryBinding binding = (ItemMaintenanceHistoryBinding)holder.dataBinding;

        final HistoriesBean bean = list.get(position);
        // The label number is position plus one, so the first row reads 1 and the fifth reads 5.
        binding.modifyNo.setText("维修说明" +(position+1));

        // The switch compares exact strings. Any code outside "1" to "3", including "4", shows
        // MODE4's name.
        switch (bean.getMaintenanceMode()){
            case "1":
                binding.modifyType.setText(MaintenanceMode.MODE1.getName());
                break;
            case "2":
                binding.modifyType.setText(MaintenanceMode.MODE2.getName());
                break;
            case "3":
                binding.modifyType.setText(MaintenanceMode.MODE3.getName());
                break;
            case "4":
                binding.modifyType.setText(MaintenanceMode.MODE4.getName());
                break;
            default:
                binding.modifyType.setText(MaintenanceMode.MODE4.getName());
                break;

        }
        // Only results 0 and 1 set modifyResult; any other int leaves that view as it is.
        switch (bean.getResult()){
            case 0:
                binding.modifyResult.setText(MaintenanceResult.NO_COMPLETE.getResult());
                break;
            case 1:
                binding.modifyResult.setText(MaintenanceResult.COMPLETE.getResult());
                break;
        }
        binding.modifyDetail.setText(bean.getMaintenanceInfo());
        binding.modifyRemark.setText(bean.getRemark());
        binding.modifyPersonalName.setText(bean.getMaintainerName());
        binding.modifyTime.setText(bean.getMaintenanceTime());


        // The listener below captures this reference and reads it when an image is tapped, not
        // when the row is bound.
        final List<PatrolFileBean> fileList = bean.getPatrolFiles();

        /**判断是否有网络图片*/
        if(fileList != null && fileList.size() > 0){
            ImageAdapter adapter = new ImageAdapter(context, fileList, 1);
            // Rows are recycled, so this RecyclerView can be bound many times. The layout manager
            // and adapter are replaced on each bind.
            binding.modifyRecyclerView.setHasFixedSize(true);
            // Three columns laid out vertically, so the images wrap into rows of three.
            StaggeredGridLayoutManager layoutManager=new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL);
            SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(10);
            binding.modifyRecyclerView.setLayoutManager(layoutManager);
            // The check keeps the 10-unit spacing decoration from being added again on every
            // rebind, which would stack extra gaps.
            if (binding.modifyRecyclerView.getItemDecorationCount() == 0) {
                binding.modifyRecyclerView.addItemDecoration(spacesItemDecoration);
            }
            binding.modifyRecyclerView.setAdapter(adapter);

            adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(int positionImg) {
                    //点击去看大图
                    List<String> imageList = new ArrayList<>();
                    // Every file is turned into a URL, not just the tapped one. This keeps
                    // positionImg pointing at the same order the grid shows.
                    for (int i = 0; i < fileList.size(); i++) {
                        String filename = "http://files.example/gateway/filesystem/api/data/original/"+fileList.get(i).getFileId();
                        imageList.add(filename);
                    }
                    Intent intent = new Intent(context, ShowImageActivity.class);
                    intent.putExtra("imageList",imageList.toArray(new String[imageList.size()]));
                    intent.putExtra("selectPosition",positionImg);
                    context.startActivity(intent);
                }
            });

        }
        /**否则将本地图片转为FileBean 展示*/
        else{
            // This branch also runs when fileList is null.
            List<LocalFileBean> localFiles = bean.getLocalFiles();
            final List<PatrolFileBean> fileBeanList = new ArrayList<>();
            // With neither server nor local files, fileBeanList stays empty. An empty ImageAdapter
            // is still set, which replaces any images left over from a recycled row.
            if(localFiles != null && localFiles.size() > 0){
                for (int i = 0; i<localFiles.size(); i++) {
                    PatrolFileBean fileBean = new PatrolFileBean();
                    // The local path is stored in fileId so that one ImageAdapter type can serve
                    // both sources.
                    fileBean.setFileId(localFiles.get(i).getRealPath());
                    fileBeanList.add(fileBean);
                }
            }
            ImageAdapter adapter = new ImageAdapter(context, fileBeanList, 1);
            binding.modifyRecyclerView.setHasFixedSize(true);
            StaggeredGridLayoutManager layoutManager=new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL);
            SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(10);
            binding.modifyRecyclerView.setLayoutManager(layoutManager);
            if (binding.modifyRecyclerView.getItemDecorationCount() == 0) {
                binding.modifyRecyclerView.addItemDecoration(spacesItemDecoration);
            }
            binding.modifyRecyclerView.setAdapter(adapter);

            adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(int positionImg) {
                    //点击去看大图
                    String[] imageList = new String[fileBeanList.size()];
                    for (int i = 0; i<fileBeanList.size(); i++){
                        imageList[i] = fileBeanList.get(i).getFileId();
                    }
                    Intent intent = new Intent(context, ShowImageActivity.class);
                    intent.putExtra("imageList",imageList);
                    intent.putExtra("selectPosition",positionImg);
                    context.startActivity(intent);
                }
            });
        }
    }
}
