/*
 * Maps layout resource ids to the data-binding classes that wrap inflated views, for the layouts
 * of this package. A layout id passed to getDataBinder is first turned into a small local number
 * by a SparseIntArray, and the switch on that number checks the root view's tag before
 * constructing the matching BindingImpl. Two lazily built holder tables answer the reverse
 * questions: which layout id a tag string names, and which variable name a local binding id stands
 * for. The tag strings in the switch and the keys of the tag-to-layout table must stay identical
 * for each layout, or one direction of the mapping breaks. collectDependencies hands back a mapper
 * from the data-binding base adapters library alongside this one.
 */
package com.taltevio.devicemanage;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltevio.devicemanage.databinding.ActivityAbnormalMaintenanceBindingImpl;
import com.taltevio.devicemanage.databinding.ActivityAddConstructionRecordBindingImpl;
import com.taltevio.devicemanage.databinding.ActivityAddInspectionBindingImpl;
import com.taltevio.devicemanage.databinding.ActivityAddMaintenanceBindingImpl;
import com.taltevio.devicemanage.databinding.ActivityAgreementBindingImpl;
import com.taltevio.devicemanage.databinding.ActivityConstructionDetailBindingImpl;
import com.taltevio.devicemanage.databinding.ActivityConstructionManagerBindingImpl;
import com.taltevio.devicemanage.databinding.ActivityInspectionDeviceDetailBindingImpl;
import com.taltevio.devicemanage.databinding.ActivityInspectionRecordDetailBindingImpl;
import com.taltevio.devicemanage.databinding.ActivityInspectionScanBindingImpl;
import com.taltevio.devicemanage.databinding.ActivityInspectionSearchBindingImpl;
import com.taltevio.devicemanage.databinding.ActivityLoginBindingImpl;
import com.taltevio.devicemanage.databinding.ActivityMain2BindingImpl;
import com.taltevio.devicemanage.databinding.ActivityMaintenanceBindingImpl;
import com.taltevio.devicemanage.databinding.ActivityMaintenanceRecordDetailBindingImpl;
import com.taltevio.devicemanage.databinding.ActivityMaintenanceScanBindingImpl;
import com.taltevio.devicemanage.databinding.ActivityMaintenanceSearchBindingImpl;
import com.taltevio.devicemanage.databinding.ActivityModifyConstructionRecordBindingImpl;
import com.taltevio.devicemanage.databinding.ActivityNoInspectionMaintenanceBindingImpl;
import com.taltevio.devicemanage.databinding.ActivityScanBindingImpl;
import com.taltevio.devicemanage.databinding.ActivitySearchBindingImpl;
import com.taltevio.devicemanage.databinding.ActivitySearchByDeviceStatusBindingImpl;
import com.taltevio.devicemanage.databinding.ActivitySearchByDeviceTypeBindingImpl;
import com.taltevio.devicemanage.databinding.ActivitySearchByProjectBindingImpl;
import com.taltevio.devicemanage.databinding.ActivitySearchByTimeBindingImpl;
import com.taltevio.devicemanage.databinding.ActivitySearchByUserBindingImpl;
import com.taltevio.devicemanage.databinding.ActivitySearchResultBindingImpl;
import com.taltevio.devicemanage.databinding.ActivitySensorCheckBindingImpl;
import com.taltevio.devicemanage.databinding.ActivityShowImageBindingImpl;
import com.taltevio.devicemanage.databinding.ActivityWriteGuideBindingImpl;
import com.taltevio.devicemanage.databinding.EmptyDataLayoutBindingImpl;
import com.taltevio.devicemanage.databinding.EmptyInspectionLayoutBindingImpl;
import com.taltevio.devicemanage.databinding.EmptyMaintenanceLayoutBindingImpl;
import com.taltevio.devicemanage.databinding.FragmentHomeBindingImpl;
import com.taltevio.devicemanage.databinding.FragmentHomeConstructionBindingImpl;
import com.taltevio.devicemanage.databinding.FragmentHomeInspectionBindingImpl;
import com.taltevio.devicemanage.databinding.FragmentHomeMaintenanceBindingImpl;
import com.taltevio.devicemanage.databinding.FragmentMineBindingImpl;
import com.taltevio.devicemanage.databinding.ImageViewPagerItemBindingImpl;
import com.taltevio.devicemanage.databinding.ItemAbnormalTypeBindingImpl;
import com.taltevio.devicemanage.databinding.ItemCityListBindingImpl;
import com.taltevio.devicemanage.databinding.ItemConstellationBindingImpl;
import com.taltevio.devicemanage.databinding.ItemConstructionManageBindingImpl;
import com.taltevio.devicemanage.databinding.ItemConstructionStageBindingImpl;
import com.taltevio.devicemanage.databinding.ItemDeviceInspectionBindingImpl;
import com.taltevio.devicemanage.databinding.ItemDeviceMaintenanceBindingImpl;
import com.taltevio.devicemanage.databinding.ItemDownloadDataBindingImpl;
import com.taltevio.devicemanage.databinding.ItemImageBindingImpl;
import com.taltevio.devicemanage.databinding.ItemImageDoubleBindingImpl;
import com.taltevio.devicemanage.databinding.ItemImageNormalBindingImpl;
import com.taltevio.devicemanage.databinding.ItemImageOneBindingImpl;
import com.taltevio.devicemanage.databinding.ItemInspectionManageBindingImpl;
import com.taltevio.devicemanage.databinding.ItemInspectionRecordBindingImpl;
import com.taltevio.devicemanage.databinding.ItemInspectionRecordDetailBindingImpl;
import com.taltevio.devicemanage.databinding.ItemMaintenanceHistoryBindingImpl;
import com.taltevio.devicemanage.databinding.ItemMaintenanceRecordBindingImpl;
import com.taltevio.devicemanage.databinding.ItemProjectSearchBindingImpl;
import com.taltevio.devicemanage.databinding.ItemScanDetailDeviceBindingImpl;
import com.taltevio.devicemanage.databinding.ItemSearchHistoryBindingImpl;
import com.taltevio.devicemanage.databinding.ItemSelectTypeBindingImpl;
import com.taltevio.devicemanage.databinding.ItemUploadDataBindingImpl;
import com.taltevio.devicemanage.databinding.ItemUploadImageBindingImpl;
import com.taltevio.devicemanage.databinding.ItemUserFromSearchBindingImpl;
import com.taltevio.devicemanage.databinding.TopBarGrayLayoutBindingImpl;
import com.taltevio.devicemanage.databinding.TopBarLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinderMapper for this module: all of its state is static and filled in static initializers,
 * so every instance answers the same way and holds no per-instance fields.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 65 with no gaps and no zero, because SparseIntArray.get
   * returns 0 for a missing key and getDataBinder treats 0 as "not one of ours". They are private
   * and only used through their names, so renumbering is harmless as long as every value stays
   * positive and unique.
   */
  private static final int LAYOUT_ACTIVITYABNORMALMAINTENANCE = 1;

  private static final int LAYOUT_ACTIVITYADDCONSTRUCTIONRECORD = 2;

  private static final int LAYOUT_ACTIVITYADDINSPECTION = 3;

  private static final int LAYOUT_ACTIVITYADDMAINTENANCE = 4;

  private static final int LAYOUT_ACTIVITYAGREEMENT = 5;

  private static final int LAYOUT_ACTIVITYCONSTRUCTIONDETAIL = 6;

  private static final int LAYOUT_ACTIVITYCONSTRUCTIONMANAGER = 7;

  private static final int LAYOUT_ACTIVITYINSPECTIONDEVICEDETAIL = 8;

  private static final int LAYOUT_ACTIVITYINSPECTIONRECORDDETAIL = 9;

  private static final int LAYOUT_ACTIVITYINSPECTIONSCAN = 10;

  private static final int LAYOUT_ACTIVITYINSPECTIONSEARCH = 11;

  private static final int LAYOUT_ACTIVITYLOGIN = 12;

  private static final int LAYOUT_ACTIVITYMAIN2 = 13;

  private static final int LAYOUT_ACTIVITYMAINTENANCE = 14;

  private static final int LAYOUT_ACTIVITYMAINTENANCERECORDDETAIL = 15;

  private static final int LAYOUT_ACTIVITYMAINTENANCESCAN = 16;

  private static final int LAYOUT_ACTIVITYMAINTENANCESEARCH = 17;

  private static final int LAYOUT_ACTIVITYMODIFYCONSTRUCTIONRECORD = 18;

  private static final int LAYOUT_ACTIVITYNOINSPECTIONMAINTENANCE = 19;

  private static final int LAYOUT_ACTIVITYSCAN = 20;

  private static final int LAYOUT_ACTIVITYSEARCH = 21;

  private static final int LAYOUT_ACTIVITYSEARCHBYDEVICESTATUS = 22;

  private static final int LAYOUT_ACTIVITYSEARCHBYDEVICETYPE = 23;

  private static final int LAYOUT_ACTIVITYSEARCHBYPROJECT = 24;

  private static final int LAYOUT_ACTIVITYSEARCHBYTIME = 25;

  private static final int LAYOUT_ACTIVITYSEARCHBYUSER = 26;

  private static final int LAYOUT_ACTIVITYSEARCHRESULT = 27;

  private static final int LAYOUT_ACTIVITYSENSORCHECK = 28;

  private static final int LAYOUT_ACTIVITYSHOWIMAGE = 29;

  private static final int LAYOUT_ACTIVITYWRITEGUIDE = 30;

  /**
   * Values 31 to 33 cover the three empty-state layouts; like the rest they sit in alphabetical
   * order of the layout file name, which has no effect on lookup.
   */
  private static final int LAYOUT_EMPTYDATALAYOUT = 31;

  private static final int LAYOUT_EMPTYINSPECTIONLAYOUT = 32;

  private static final int LAYOUT_EMPTYMAINTENANCELAYOUT = 33;

  /**
   * Values 34 to 38 cover the fragment layouts, including the separate fragment_home and
   * fragment_home_construction entries that differ only by suffix.
   */
  private static final int LAYOUT_FRAGMENTHOME = 34;

  private static final int LAYOUT_FRAGMENTHOMECONSTRUCTION = 35;

  private static final int LAYOUT_FRAGMENTHOMEINSPECTION = 36;

  private static final int LAYOUT_FRAGMENTHOMEMAINTENANCE = 37;

  private static final int LAYOUT_FRAGMENTMINE = 38;

  private static final int LAYOUT_IMAGEVIEWPAGERITEM = 39;

  /**
   * Values 40 to 63 cover the list item layouts; several share a prefix, such as item_image and
   * item_image_double, and are kept apart by their exact names.
   */
  private static final int LAYOUT_ITEMABNORMALTYPE = 40;

  private static final int LAYOUT_ITEMCITYLIST = 41;

  private static final int LAYOUT_ITEMCONSTELLATION = 42;

  private static final int LAYOUT_ITEMCONSTRUCTIONMANAGE = 43;

  private static final int LAYOUT_ITEMCONSTRUCTIONSTAGE = 44;

  private static final int LAYOUT_ITEMDEVICEINSPECTION = 45;

  private static final int LAYOUT_ITEMDEVICEMAINTENANCE = 46;

  private static final int LAYOUT_ITEMDOWNLOADDATA = 47;

  private static final int LAYOUT_ITEMIMAGE = 48;

  private static final int LAYOUT_ITEMIMAGEDOUBLE = 49;

  private static final int LAYOUT_ITEMIMAGENORMAL = 50;

  private static final int LAYOUT_ITEMIMAGEONE = 51;

  private static final int LAYOUT_ITEMINSPECTIONMANAGE = 52;

  private static final int LAYOUT_ITEMINSPECTIONRECORD = 53;

  private static final int LAYOUT_ITEMINSPECTIONRECORDDETAIL = 54;

  private static final int LAYOUT_ITEMMAINTENANCEHISTORY = 55;

  private static final int LAYOUT_ITEMMAINTENANCERECORD = 56;

  private static final int LAYOUT_ITEMPROJECTSEARCH = 57;

  private static final int LAYOUT_ITEMSCANDETAILDEVICE = 58;

  private static final int LAYOUT_ITEMSEARCHHISTORY = 59;

  private static final int LAYOUT_ITEMSELECTTYPE = 60;

  private static final int LAYOUT_ITEMUPLOADDATA = 61;

  private static final int LAYOUT_ITEMUPLOADIMAGE = 62;

  private static final int LAYOUT_ITEMUSERFROMSEARCH = 63;

  private static final int LAYOUT_TOPBARGRAYLAYOUT = 64;

  /**
   * The highest value, 65, equals the number of layouts handled here and the initial capacity
   * given to both lookup tables.
   */
  private static final int LAYOUT_TOPBARLAYOUT = 65;

  /**
   * Keys are R.layout resource ids and values are the local numbers above; a layout id with no
   * entry reads back as 0. It is sized for the 65 entries it will hold.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(65);

  static {
    // Each R.layout id is put exactly once; putting the same key twice would silently overwrite
    // the first value, and a layout left out here can never reach its case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_abnormal_maintenance, LAYOUT_ACTIVITYABNORMALMAINTENANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_construction_record, LAYOUT_ACTIVITYADDCONSTRUCTIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_inspection, LAYOUT_ACTIVITYADDINSPECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_maintenance, LAYOUT_ACTIVITYADDMAINTENANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreement, LAYOUT_ACTIVITYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_construction_detail, LAYOUT_ACTIVITYCONSTRUCTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_construction_manager, LAYOUT_ACTIVITYCONSTRUCTIONMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inspection_device_detail, LAYOUT_ACTIVITYINSPECTIONDEVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inspection_record_detail, LAYOUT_ACTIVITYINSPECTIONRECORDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inspection_scan, LAYOUT_ACTIVITYINSPECTIONSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inspection_search, LAYOUT_ACTIVITYINSPECTIONSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main2, LAYOUT_ACTIVITYMAIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maintenance, LAYOUT_ACTIVITYMAINTENANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maintenance_record_detail, LAYOUT_ACTIVITYMAINTENANCERECORDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maintenance_scan, LAYOUT_ACTIVITYMAINTENANCESCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maintenance_search, LAYOUT_ACTIVITYMAINTENANCESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_construction_record, LAYOUT_ACTIVITYMODIFYCONSTRUCTIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_no_inspection_maintenance, LAYOUT_ACTIVITYNOINSPECTIONMAINTENANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_by_device_status, LAYOUT_ACTIVITYSEARCHBYDEVICESTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_by_device_type, LAYOUT_ACTIVITYSEARCHBYDEVICETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_by_project, LAYOUT_ACTIVITYSEARCHBYPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_by_time, LAYOUT_ACTIVITYSEARCHBYTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_by_user, LAYOUT_ACTIVITYSEARCHBYUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_result, LAYOUT_ACTIVITYSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sensor_check, LAYOUT_ACTIVITYSENSORCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_image, LAYOUT_ACTIVITYSHOWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_write_guide, LAYOUT_ACTIVITYWRITEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_data_layout, LAYOUT_EMPTYDATALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_inspection_layout, LAYOUT_EMPTYINSPECTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_maintenance_layout, LAYOUT_EMPTYMAINTENANCELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_construction, LAYOUT_FRAGMENTHOMECONSTRUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_inspection, LAYOUT_FRAGMENTHOMEINSPECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_maintenance, LAYOUT_FRAGMENTHOMEMAINTENANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_view_pager_item, LAYOUT_IMAGEVIEWPAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_abnormal_type, LAYOUT_ITEMABNORMALTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city_list, LAYOUT_ITEMCITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_constellation, LAYOUT_ITEMCONSTELLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_construction_manage, LAYOUT_ITEMCONSTRUCTIONMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_construction_stage, LAYOUT_ITEMCONSTRUCTIONSTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_inspection, LAYOUT_ITEMDEVICEINSPECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_maintenance, LAYOUT_ITEMDEVICEMAINTENANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_download_data, LAYOUT_ITEMDOWNLOADDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image, LAYOUT_ITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_double, LAYOUT_ITEMIMAGEDOUBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_normal, LAYOUT_ITEMIMAGENORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_one, LAYOUT_ITEMIMAGEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inspection_manage, LAYOUT_ITEMINSPECTIONMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inspection_record, LAYOUT_ITEMINSPECTIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inspection_record_detail, LAYOUT_ITEMINSPECTIONRECORDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_maintenance_history, LAYOUT_ITEMMAINTENANCEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_maintenance_record, LAYOUT_ITEMMAINTENANCERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_project_search, LAYOUT_ITEMPROJECTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scan_detail_device, LAYOUT_ITEMSCANDETAILDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_history, LAYOUT_ITEMSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_type, LAYOUT_ITEMSELECTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upload_data, LAYOUT_ITEMUPLOADDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upload_image, LAYOUT_ITEMUPLOADIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_from_search, LAYOUT_ITEMUSERFROMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_bar_gray_layout, LAYOUT_TOPBARGRAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_bar_layout, LAYOUT_TOPBARLAYOUT);
  }

  /**
   * Builds the binding for a single-root layout. Example: for R.layout.activity_login the lookup
   * gives 12, the switch picks LAYOUT_ACTIVITYLOGIN, the view's tag must equal
   * "layout/activity_login_0", and the result is a new ActivityLoginBindingImpl over the given
   * component and view. Layout ids not in the table return null instead of throwing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any resource id not registered in the static block comes back as 0 here, so a foreign or
    // unknown layout id is harmless at this point.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values reach the tag check; since every registered value is at least 1, the 0
    // of a missing key is cleanly excluded.
    if(localizedLayoutId > 0) {
      // The tag is read from the view that was passed in, so the caller must hand over the
      // layout's root view and not a child.
      final Object tag = view.getTag();
      // A missing tag fails with a RuntimeException before any case runs, so even a registered
      // layout id cannot produce a binding for an untagged view.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value from 1 to 65 has a case here, and each case either returns a binding or
      // throws, so control only leaves the switch without a result when a new constant is added
      // without a case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABNORMALMAINTENANCE: {
          // The literal is the receiver of equals, so a tag that is not a String simply compares
          // false and ends in the IllegalArgumentException below rather than a ClassCastException.
          if ("layout/activity_abnormal_maintenance_0".equals(tag)) {
            return new ActivityAbnormalMaintenanceBindingImpl(component, view);
          }
          // Reached when the id and the tag disagree: passing
          // R.layout.activity_abnormal_maintenance with a view tagged "layout/fragment_mine_0"
          // ends here, and the received tag is appended to help trace which view was given.
          throw new IllegalArgumentException("The tag for activity_abnormal_maintenance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDCONSTRUCTIONRECORD: {
          if ("layout/activity_add_construction_record_0".equals(tag)) {
            return new ActivityAddConstructionRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_construction_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDINSPECTION: {
          if ("layout/activity_add_inspection_0".equals(tag)) {
            return new ActivityAddInspectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_inspection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDMAINTENANCE: {
          if ("layout/activity_add_maintenance_0".equals(tag)) {
            return new ActivityAddMaintenanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_maintenance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAGREEMENT: {
          if ("layout/activity_agreement_0".equals(tag)) {
            return new ActivityAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONSTRUCTIONDETAIL: {
          if ("layout/activity_construction_detail_0".equals(tag)) {
            return new ActivityConstructionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_construction_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONSTRUCTIONMANAGER: {
          if ("layout/activity_construction_manager_0".equals(tag)) {
            return new ActivityConstructionManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_construction_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSPECTIONDEVICEDETAIL: {
          if ("layout/activity_inspection_device_detail_0".equals(tag)) {
            return new ActivityInspectionDeviceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inspection_device_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSPECTIONRECORDDETAIL: {
          if ("layout/activity_inspection_record_detail_0".equals(tag)) {
            return new ActivityInspectionRecordDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inspection_record_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSPECTIONSCAN: {
          if ("layout/activity_inspection_scan_0".equals(tag)) {
            return new ActivityInspectionScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inspection_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSPECTIONSEARCH: {
          if ("layout/activity_inspection_search_0".equals(tag)) {
            return new ActivityInspectionSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inspection_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // The digit in activity_main2 is part of the layout name; the tag still gets the "_0"
        // suffix after it, giving "layout/activity_main2_0".
        case  LAYOUT_ACTIVITYMAIN2: {
          if ("layout/activity_main2_0".equals(tag)) {
            return new ActivityMain2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINTENANCE: {
          if ("layout/activity_maintenance_0".equals(tag)) {
            return new ActivityMaintenanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_maintenance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINTENANCERECORDDETAIL: {
          if ("layout/activity_maintenance_record_detail_0".equals(tag)) {
            return new ActivityMaintenanceRecordDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_maintenance_record_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINTENANCESCAN: {
          if ("layout/activity_maintenance_scan_0".equals(tag)) {
            return new ActivityMaintenanceScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_maintenance_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINTENANCESEARCH: {
          if ("layout/activity_maintenance_search_0".equals(tag)) {
            return new ActivityMaintenanceSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_maintenance_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYCONSTRUCTIONRECORD: {
          if ("layout/activity_modify_construction_record_0".equals(tag)) {
            return new ActivityModifyConstructionRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_construction_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOINSPECTIONMAINTENANCE: {
          if ("layout/activity_no_inspection_maintenance_0".equals(tag)) {
            return new ActivityNoInspectionMaintenanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_no_inspection_maintenance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCAN: {
          if ("layout/activity_scan_0".equals(tag)) {
            return new ActivityScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
        }
        // The comparison is exact, so a view tagged for one of the activity_search_by_ layouts
        // never matches this plain activity_search case even though the names share a prefix.
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHBYDEVICESTATUS: {
          if ("layout/activity_search_by_device_status_0".equals(tag)) {
            return new ActivitySearchByDeviceStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_by_device_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHBYDEVICETYPE: {
          if ("layout/activity_search_by_device_type_0".equals(tag)) {
            return new ActivitySearchByDeviceTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_by_device_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHBYPROJECT: {
          if ("layout/activity_search_by_project_0".equals(tag)) {
            return new ActivitySearchByProjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_by_project is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHBYTIME: {
          if ("layout/activity_search_by_time_0".equals(tag)) {
            return new ActivitySearchByTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_by_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHBYUSER: {
          if ("layout/activity_search_by_user_0".equals(tag)) {
            return new ActivitySearchByUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_by_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHRESULT: {
          if ("layout/activity_search_result_0".equals(tag)) {
            return new ActivitySearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENSORCHECK: {
          if ("layout/activity_sensor_check_0".equals(tag)) {
            return new ActivitySensorCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sensor_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWIMAGE: {
          if ("layout/activity_show_image_0".equals(tag)) {
            return new ActivityShowImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWRITEGUIDE: {
          if ("layout/activity_write_guide_0".equals(tag)) {
            return new ActivityWriteGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_write_guide is invalid. Received: " + tag);
        }
        // The three empty-state layouts follow the same pattern as the screens: exact tag match or
        // an IllegalArgumentException naming the layout.
        case  LAYOUT_EMPTYDATALAYOUT: {
          if ("layout/empty_data_layout_0".equals(tag)) {
            return new EmptyDataLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_data_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYINSPECTIONLAYOUT: {
          if ("layout/empty_inspection_layout_0".equals(tag)) {
            return new EmptyInspectionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_inspection_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYMAINTENANCELAYOUT: {
          if ("layout/empty_maintenance_layout_0".equals(tag)) {
            return new EmptyMaintenanceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_maintenance_layout is invalid. Received: " + tag);
        }
        // fragment_home and the three fragment_home_ variants below are separate ids with separate
        // tags; a home-construction view passed with the plain fragment_home id fails the check
        // here.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMECONSTRUCTION: {
          if ("layout/fragment_home_construction_0".equals(tag)) {
            return new FragmentHomeConstructionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_construction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEINSPECTION: {
          if ("layout/fragment_home_inspection_0".equals(tag)) {
            return new FragmentHomeInspectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_inspection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEMAINTENANCE: {
          if ("layout/fragment_home_maintenance_0".equals(tag)) {
            return new FragmentHomeMaintenanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_maintenance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEVIEWPAGERITEM: {
          if ("layout/image_view_pager_item_0".equals(tag)) {
            return new ImageViewPagerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_view_pager_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMABNORMALTYPE: {
          if ("layout/item_abnormal_type_0".equals(tag)) {
            return new ItemAbnormalTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_abnormal_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCITYLIST: {
          if ("layout/item_city_list_0".equals(tag)) {
            return new ItemCityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_city_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONSTELLATION: {
          if ("layout/item_constellation_0".equals(tag)) {
            return new ItemConstellationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_constellation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONSTRUCTIONMANAGE: {
          if ("layout/item_construction_manage_0".equals(tag)) {
            return new ItemConstructionManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_construction_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONSTRUCTIONSTAGE: {
          if ("layout/item_construction_stage_0".equals(tag)) {
            return new ItemConstructionStageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_construction_stage is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEINSPECTION: {
          if ("layout/item_device_inspection_0".equals(tag)) {
            return new ItemDeviceInspectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_inspection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEMAINTENANCE: {
          if ("layout/item_device_maintenance_0".equals(tag)) {
            return new ItemDeviceMaintenanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_maintenance is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNLOADDATA: {
          if ("layout/item_download_data_0".equals(tag)) {
            return new ItemDownloadDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_download_data is invalid. Received: " + tag);
        }
        // "layout/item_image_0" matches only item_image; views from item_image_double,
        // item_image_normal or item_image_one carry their own full names and land in their own
        // cases.
        case  LAYOUT_ITEMIMAGE: {
          if ("layout/item_image_0".equals(tag)) {
            return new ItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGEDOUBLE: {
          if ("layout/item_image_double_0".equals(tag)) {
            return new ItemImageDoubleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_double is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGENORMAL: {
          if ("layout/item_image_normal_0".equals(tag)) {
            return new ItemImageNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGEONE: {
          if ("layout/item_image_one_0".equals(tag)) {
            return new ItemImageOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINSPECTIONMANAGE: {
          if ("layout/item_inspection_manage_0".equals(tag)) {
            return new ItemInspectionManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_inspection_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINSPECTIONRECORD: {
          if ("layout/item_inspection_record_0".equals(tag)) {
            return new ItemInspectionRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_inspection_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINSPECTIONRECORDDETAIL: {
          if ("layout/item_inspection_record_detail_0".equals(tag)) {
            return new ItemInspectionRecordDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_inspection_record_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINTENANCEHISTORY: {
          if ("layout/item_maintenance_history_0".equals(tag)) {
            return new ItemMaintenanceHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_maintenance_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINTENANCERECORD: {
          if ("layout/item_maintenance_record_0".equals(tag)) {
            return new ItemMaintenanceRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_maintenance_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROJECTSEARCH: {
          if ("layout/item_project_search_0".equals(tag)) {
            return new ItemProjectSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_project_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCANDETAILDEVICE: {
          if ("layout/item_scan_detail_device_0".equals(tag)) {
            return new ItemScanDetailDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_scan_detail_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHISTORY: {
          if ("layout/item_search_history_0".equals(tag)) {
            return new ItemSearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTTYPE: {
          if ("layout/item_select_type_0".equals(tag)) {
            return new ItemSelectTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPLOADDATA: {
          if ("layout/item_upload_data_0".equals(tag)) {
            return new ItemUploadDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_upload_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPLOADIMAGE: {
          if ("layout/item_upload_image_0".equals(tag)) {
            return new ItemUploadImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_upload_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERFROMSEARCH: {
          if ("layout/item_user_from_search_0".equals(tag)) {
            return new ItemUserFromSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_from_search is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPBARGRAYLAYOUT: {
          if ("layout/top_bar_gray_layout_0".equals(tag)) {
            return new TopBarGrayLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_bar_gray_layout is invalid. Received: " + tag);
        }
        // Last case, for the highest local number; adding a layout means a constant, a lookup
        // entry, a case with its tag string and a matching key in InnerLayoutIdLookup.
        case  LAYOUT_TOPBARLAYOUT: {
          if ("layout/top_bar_layout_0".equals(tag)) {
            return new TopBarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_bar_layout is invalid. Received: " + tag);
        }
      }
    }
    // Given that every registered number has a returning or throwing case, this null is only
    // reached when the layout id was absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for layouts that inflate into several root views; a null or empty array returns null
   * before any lookup is done.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same id translation as the single-view method, so an unregistered id again reads as
    // 0 and skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not checked, and a
      // null tag on it throws just as in the single-view form.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // Null is the result for every input that does not throw in the tag check above.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id. Example:
   * "layout/item_city_list_0" returns R.layout.item_city_list, while a null tag, or any string not
   * among the 65 keys such as one ending in "_1", returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null guard runs before touching the holder class, so a null tag neither triggers its
    // initialization nor reaches HashMap.get.
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is a nested class, and Java initializes it only on its first use, so the
    // 65-entry HashMap is built on the first non-null call here rather than when this mapper is
    // loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null test keeps a missing key from being unboxed, which would throw a
    // NullPointerException; 0 is the not-found value, matching the convention of the sparse lookup
    // above.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a local binding-variable id into its name: 0 gives "_all", 1 gives
   * "maintenanceRecordDetail", 2 gives "recordDetail". Any other id, negative ones included, gives
   * null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // First access here triggers the static initializer of InnerBrLookup, so the three-entry array
    // exists only once this method has been called.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh one-element list on every call, holding a new instance of the base adapters
   * mapper; this class adds no other mappers and caches nothing.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added next, so the backing array never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that mapper has the same simple name,
    // DataBinderMapperImpl, as this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table used by convertBrIdToString; keeping it in its own nested
   * class defers building it until that method is first used.
   */
  private static class InnerBrLookup {
    /**
     * Sized for exactly the three ids put below; keys are small consecutive ints starting at 0.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is reserved for "_all", the entry that stands for every bindable variable; the two
      // names that follow are the variables declared by this module's layouts.
      sKeys.put(0, "_all");
      sKeys.put(1, "maintenanceRecordDetail");
      sKeys.put(2, "recordDetail");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each key is the exact tag string a case compares
   * against and each value is the R.layout id whose lookup leads to that case.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 65 up to a table of 128 buckets, so the 65 entries
     * stay under its 96-entry resize threshold and no rehash happens while filling it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(65);

    static {
      // Every key has the form "layout/" plus the layout file name plus "_0"; changing one string
      // here without the matching case in getDataBinder makes getLayoutId and getDataBinder
      // disagree about that layout.
      sKeys.put("layout/activity_abnormal_maintenance_0", R.layout.activity_abnormal_maintenance);
      sKeys.put("layout/activity_add_construction_record_0", R.layout.activity_add_construction_record);
      sKeys.put("layout/activity_add_inspection_0", R.layout.activity_add_inspection);
      sKeys.put("layout/activity_add_maintenance_0", R.layout.activity_add_maintenance);
      sKeys.put("layout/activity_agreement_0", R.layout.activity_agreement);
      sKeys.put("layout/activity_construction_detail_0", R.layout.activity_construction_detail);
      sKeys.put("layout/activity_construction_manager_0", R.layout.activity_construction_manager);
      sKeys.put("layout/activity_inspection_device_detail_0", R.layout.activity_inspection_device_detail);
      sKeys.put("layout/activity_inspection_record_detail_0", R.layout.activity_inspection_record_detail);
      sKeys.put("layout/activity_inspection_scan_0", R.layout.activity_inspection_scan);
      sKeys.put("layout/activity_inspection_search_0", R.layout.activity_inspection_search);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main2_0", R.layout.activity_main2);
      sKeys.put("layout/activity_maintenance_0", R.layout.activity_maintenance);
      sKeys.put("layout/activity_maintenance_record_detail_0", R.layout.activity_maintenance_record_detail);
      sKeys.put("layout/activity_maintenance_scan_0", R.layout.activity_maintenance_scan);
      sKeys.put("layout/activity_maintenance_search_0", R.layout.activity_maintenance_search);
      sKeys.put("layout/activity_modify_construction_record_0", R.layout.activity_modify_construction_record);
      sKeys.put("layout/activity_no_inspection_maintenance_0", R.layout.activity_no_inspection_maintenance);
      sKeys.put("layout/activity_scan_0", R.layout.activity_scan);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_search_by_device_status_0", R.layout.activity_search_by_device_status);
      sKeys.put("layout/activity_search_by_device_type_0", R.layout.activity_search_by_device_type);
      sKeys.put("layout/activity_search_by_project_0", R.layout.activity_search_by_project);
      sKeys.put("layout/activity_search_by_time_0", R.layout.activity_search_by_time);
      sKeys.put("layout/activity_search_by_user_0", R.layout.activity_search_by_user);
      sKeys.put("layout/activity_search_result_0", R.layout.activity_search_result);
      sKeys.put("layout/activity_sensor_check_0", R.layout.activity_sensor_check);
      sKeys.put("layout/activity_show_image_0", R.layout.activity_show_image);
      sKeys.put("layout/activity_write_guide_0", R.layout.activity_write_guide);
      sKeys.put("layout/empty_data_layout_0", R.layout.empty_data_layout);
      sKeys.put("layout/empty_inspection_layout_0", R.layout.empty_inspection_layout);
      sKeys.put("layout/empty_maintenance_layout_0", R.layout.empty_maintenance_layout);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_construction_0", R.layout.fragment_home_construction);
      sKeys.put("layout/fragment_home_inspection_0", R.layout.fragment_home_inspection);
      sKeys.put("layout/fragment_home_maintenance_0", R.layout.fragment_home_maintenance);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/image_view_pager_item_0", R.layout.image_view_pager_item);
      sKeys.put("layout/item_abnormal_type_0", R.layout.item_abnormal_type);
      sKeys.put("layout/item_city_list_0", R.layout.item_city_list);
      sKeys.put("layout/item_constellation_0", R.layout.item_constellation);
      sKeys.put("layout/item_construction_manage_0", R.layout.item_construction_manage);
      sKeys.put("layout/item_construction_stage_0", R.layout.item_construction_stage);
      sKeys.put("layout/item_device_inspection_0", R.layout.item_device_inspection);
      sKeys.put("layout/item_device_maintenance_0", R.layout.item_device_maintenance);
      sKeys.put("layout/item_download_data_0", R.layout.item_download_data);
      sKeys.put("layout/item_image_0", R.layout.item_image);
      sKeys.put("layout/item_image_double_0", R.layout.item_image_double);
      sKeys.put("layout/item_image_normal_0", R.layout.item_image_normal);
      sKeys.put("layout/item_image_one_0", R.layout.item_image_one);
      sKeys.put("layout/item_inspection_manage_0", R.layout.item_inspection_manage);
      sKeys.put("layout/item_inspection_record_0", R.layout.item_inspection_record);
      sKeys.put("layout/item_inspection_record_detail_0", R.layout.item_inspection_record_detail);
      sKeys.put("layout/item_maintenance_history_0", R.layout.item_maintenance_history);
      sKeys.put("layout/item_maintenance_record_0", R.layout.item_maintenance_record);
      sKeys.put("layout/item_project_search_0", R.layout.item_project_search);
      sKeys.put("layout/item_scan_detail_device_0", R.layout.item_scan_detail_device);
      sKeys.put("layout/item_search_history_0", R.layout.item_search_history);
      sKeys.put("layout/item_select_type_0", R.layout.item_select_type);
      sKeys.put("layout/item_upload_data_0", R.layout.item_upload_data);
      sKeys.put("layout/item_upload_image_0", R.layout.item_upload_image);
      sKeys.put("layout/item_user_from_search_0", R.layout.item_user_from_search);
      sKeys.put("layout/top_bar_gray_layout_0", R.layout.top_bar_gray_layout);
      // Final entry; the map ends up with one key per layout, the same 65 layouts registered in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/top_bar_layout_0", R.layout.top_bar_layout);
    }
  }
}
