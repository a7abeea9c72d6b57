/*
 * Runs the merchant onboarding screen. On creation it loads a province/city/district table from
 * the bundled province.json asset, requests the applicant's earlier applications by login phone,
 * and fetches the top-level service categories. updateAuditStatus reduces a status array to one of
 * three status pages or the application form. updateJigouScope builds one category fragment per
 * listed category, kept index-aligned with rangesList and switched by showRangeFragment. Photos
 * picked on the form come back through onActivityResult, are previewed and uploaded, and the
 * returned addresses are what the submit button validates and submitRuzhu posts, together with the
 * category selections gathered from the fragments.
 */
package com.ralteto.app.activities.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;
import com.ralteto.app.activities.activity.adapter.my.MyShangHuRuZhuAdapter;
import com.ralteto.app.activities.activity.fragment.ruzhu.Fragment_JiGou_RuZhu_FanWei;
import com.ralteto.app.activities.activity.home.WebVievHtmlActivity;
import com.ralteto.app.activities.tools.MyListView;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.ralteto.app.activities.tools.picker.citypicker.WheelView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lcw.library.imagepicker.ImagePicker;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.GetRequest;
import com.zhy.http.okhttp.request.PostStringRequest;
import com.zhy.http.okhttp.request.RequestCall;

import app.misc.DialogUtils;
import app.ui.binding.JigouRangeCallback;
import app.ui.binding.ShangHuRuZhuStatusCallback;
import app.ui.binding.ShangHuRuZhuUploadCallback;
import app.ui.binding.ShangHuSelectListener;
import app.data.model.ModelContainer;
import app.data.model.stub.UploadResult;
import app.listeners.AppConfig;
import app.listeners.AppPreferences;
import app.listeners.CommonUtils;
import app.listeners.PictureImageEngine;
import app.listeners.statusbar.StatusBarUtils;
import app.listeners.picker.wheel.OnWheelChangedListener;
import app.listeners.picker.wheel.adapter.CityWheelAdapter;
import app.listeners.picker.wheel.adapter.DistrictWheelAdapter;
import app.listeners.picker.wheel.adapter.ProvinceWheelAdapter;

import okhttp3.Call;
import okhttp3.MediaType;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the change listener of all three region wheels, so onChanged receives every
 * wheel's scroll and tells them apart by identity.
 */
public class MyShangHuRuZhuActivity extends BaseActivity implements OnWheelChangedListener {
    @BindView(R.id.ruzhu_shenghe_now)
    public LinearLayout ruzhuShengheNow;   //审核中的状态页面
    @BindView(R.id.ruzhu_shenghe_success)
    public LinearLayout ruzhuShengheSuccess; //审核成功的状态页面
    @BindView(R.id.ruzhu_shenghe_faile)
    public LinearLayout ruzhuShengheFaile;  //审核失败的状态页面
    @BindView(R.id.ruzhu_logo)
    public ShapeImageView ruzhuLogoImage;   //上传logo图标
    @BindView(R.id.ruzhu_logo_nothing)
    public LinearLayout ruzhuLogoNothing;   //点击图标
    @BindView(R.id.ruzhu_jiguoname_edit)
    public EditText ruzhuJigounameEdit;  //输入的机构名称
    @BindView(R.id.ruzhu_region_text)
    public TextView ruzhuRegionText;   //选择的地区
    @BindView(R.id.ruzhu_address_text)
    public TextView ruzhuAddressText;  //位置的机构地址
    @BindView(R.id.ruzhu_range_mylist)
    public MyListView ruzhuRangeMylist;  //机构范围的分类列表
    @BindView(R.id.ruzhu_business)
    public ShapeImageView ruzhuBusinessImage;  //营业执照图片
    @BindView(R.id.ruzhu_business_nothing)
    public LinearLayout ruzhuBusinessNothing; //点击图标
    @BindView(R.id.ruzhu_id)
    public ShapeImageView ruzhuIdImage;  //法人身份证图片
    @BindView(R.id.ruzhu_id_nothing)
    public LinearLayout ruzhuIdNothing;   //点击图标
    @BindView(R.id.ruzhu_phone)
    public EditText ruzhuPhoneEdit;  //手机号码
    @BindView(R.id.ruzhu_is_select)
    public ImageView ruzhuIsSelect;  //选择状态
    @BindView(R.id.ruzhu_address_write_edit)
    public EditText ruzhuAddressWriteEdit;  //编写的详细地址
    /**
     * The application form; it is hidden whenever one of the three status pages is shown, and
     * shown again by the discard status or by either restart button.
     */
    @BindView(R.id.ruzhu_ziliao_scroll)
    public ScrollView ruzhuZiliaoScroll;

    //加载机构的范围
    public MyShangHuRuZhuAdapter rangeAdapter;
    //机构范围的列表
    public ArrayList<JSONObject> rangesList = new ArrayList<>();
    //fragment
    public FragmentManager fragmentManager;
    //机构的fragment
    public ArrayList<Fragment_JiGou_RuZhu_FanWei> jigouFragments = new ArrayList<>();

    //logo图片地址 用于提交请求给服务端
    public String image1Url = "";

    //营业执照图片
    public String jingyiImageUrl="";
    //法人身份证照片
    public String idImageUrl="";

    //是否同意

    public boolean isSelect = true;

    //省市、区
    public String mCurrentProviceName;
    /**
     * The three current names are what the region dialog's sure button joins with "-", so they
     * must match the wheels' positions; each update method resets the lower levels to their first
     * entry.
     */
    public String mCurrentCityName;
    public String mCurrentDistrictName;

    /**
     * Parsed from the province.json asset in onCreate; showDialogDiqu points provinceList at this
     * same list rather than a copy, so both names refer to one object.
     */
    public ArrayList<ModelContainer> mProvinceDatas_list = new ArrayList<>();
    /**
     * Looked up again from a freshly inflated dialog view each time the region dialog opens, so
     * they always refer to the dialog currently on screen.
     */
    public WheelView mViewProvince;
    public WheelView mViewCity;
    public WheelView mViewDistrict;
    /**
     * Recreated on every wheel update, because each adapter is built around the list it was given
     * at construction.
     */
    public ProvinceWheelAdapter provinceAdapter;
    public CityWheelAdapter cityAdapter;
    public DistrictWheelAdapter districtAdapter;
    //省的信息
    public List<ModelContainer> provinceList = new ArrayList<ModelContainer>();
    //市的信息
    public List<ModelContainer.Placeholder> cityList = new ArrayList<ModelContainer.Placeholder>();
    //区的信息
    public List<String> districtList = new ArrayList<String>();
    /**
     * Read from preferences in onCreate and sent as the x-access-token header on the status
     * request and on the submit request; the category request is sent without it.
     */
    public String submit_gongxun_accesss_token;
    /**
     * The login phone is appended to the status query, so only this phone's applications are
     * returned.
     */
    public String phone;

    //根据审核结果切换状态页面
    public Handler handler = new Handler() {
        // msg.what 1 shows the success page and 2 shows the failure page; both then hide the
        // in-review page and the form. Any other value returns before touching any view.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    ruzhuShengheSuccess.setVisibility(View.VISIBLE);
                    ruzhuShengheFaile.setVisibility(View.GONE);
                    break;
                case 2:
                    ruzhuShengheSuccess.setVisibility(View.GONE);
                    ruzhuShengheFaile.setVisibility(View.VISIBLE);
                    break;
                default:
                    return;
            }
            // Reached only from cases 1 and 2, because the default branch returns first.
            ruzhuShengheNow.setVisibility(View.GONE);
            ruzhuZiliaoScroll.setVisibility(View.GONE);
        }
    };

    static {
        new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds the annotated fields, since binding
        // looks the views up in it.
        setContentView(R.layout.activity_my_shanghu_ruzhu);
        //绑定初始化Butterknife
        ButterKnife.bind(this);
        //判断状态栏是否支持自定义dark mode
        StatusBarUtils.setLightMode(this, true);
        StatusBarUtils.setTransparent(this);
        // When the dark-icon status bar cannot be turned on, a semi-transparent black status bar
        // (0x55000000 in ARGB) is used instead, so the status bar icons stay readable.
        if (!StatusBarUtils.isLightModeSupported(this, true)) {
            Window window = getWindow();
            //设置状态栏颜色
            window.setStatusBarColor(0x55000000);
        }
        header_left_image.setImageResource(R.mipmap.back);
        header_moddle_title.setText("商户入驻");
        header_left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // An empty string is the default when no token is stored, and the requests below still
        // send it as the header value.
        submit_gongxun_accesss_token = AppPreferences.getInstance().getPrefs(MyShangHuRuZhuActivity.this).getString(AppPreferences.getInstance().token,"");
        AppPreferences.getInstance().getPrefs(MyShangHuRuZhuActivity.this).getString(AppPreferences.getInstance().userId,"");
        phone = AppPreferences.getInstance().getPrefs(MyShangHuRuZhuActivity.this).getString(AppPreferences.getInstance().loginPhone,"");
        //获取本地省市区的信息
        StringBuilder builder = new StringBuilder();
        // The asset is read line by line and the lines are joined without separators, which leaves
        // the JSON content unchanged. An IOException is only printed, and whatever was read up to
        // that point is still parsed.
        try {
            AssetManager assets = getAssets();
            BufferedReader reader = new BufferedReader(new InputStreamReader(assets.open("province.json")));
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The TypeToken keeps the generic element type at runtime, so Gson builds ModelContainer
        // objects rather than plain maps.
        mProvinceDatas_list = new Gson().fromJson(builder.toString(), new TypeToken<ArrayList<ModelContainer>>(){}.getType());
        //获取申请状态
        String submitUrl = AppConfig.getInstance().schoolListUrl+"phone="+phone;
        // A LinkedHashMap keeps the headers in the order they were inserted.
        Map<String, String> headers = new LinkedHashMap<String, String>();
        headers.put("x-access-token",submit_gongxun_accesss_token);
        GetRequest paramss = new GetRequest(submitUrl,null,null,headers,0);
        Log.e("ruzhu","获取所有总校列表接口="+AppConfig.getInstance().schoolListUrl+"phone="+phone);
        // The response is handed to ShangHuRuZhuStatusCallback, which receives this activity so it
        // can update the screen.
        new RequestCall(paramss).execute(new ShangHuRuZhuStatusCallback(this));
        //获取加载机构的范围的接口
            String identityUrl = AppConfig.getInstance().rangeUrl;
            // The category list is public, so no header map is passed; JigouRangeCallback gets the
            // activity to fill the category UI.
            GetRequest param2 = new GetRequest(identityUrl,null,null,null,0);
            new RequestCall(param2).execute(new JigouRangeCallback(this));
    }
    /**
     *是商户、入驻的状态
     * @param activity
     * @param array
     */
    public static void updateAuditStatus(MyShangHuRuZhuActivity activity, JSONArray array){
        // The statuses are only counted, so when one phone has several applications, the page is
        // chosen by priority rather than by the order of the array.
        int unAuditCount = 0; int auditSuccessCount = 0;int auditFailCount = 0;int discard = 0;
        for (int i=0;i<array.length();i++){
            JSONObject obj = (JSONObject)array.opt(i);
            // Null entries are skipped, and so are entries with an empty status string.
            if (obj!=null){
                String status = obj.optString("status");
                if (!CommonUtils.isEmpty(status)){
                    switch (status){
                        case "1": //待审核
                            unAuditCount++;
                            break;
                        case "2": //审核通过
                            auditSuccessCount++;
                            break;
                        case "3":
                            discard++;
                            break;
                        case "4":
                            auditFailCount++;
                            break;
                        // Status values other than 1 to 4 are ignored, so an array holding only
                        // such values behaves like an empty one.
                        default:
                            break;
                    }
                }
            }
        }
        /*优先显示
         * 1：审核中页；
         * 4：审核失败页；
         * 2：审核成功页；
         * 3：资料填写页；都没有则不做处理 */
        if (unAuditCount>0){
            // Example: statuses "2" and "4" give auditSuccessCount 1 and auditFailCount 1. The
            // pending check fails, the failure check passes, and the failure page is shown even
            // though an approved application exists.
            activity.ruzhuShengheSuccess.setVisibility(View.GONE);
            activity.ruzhuShengheFaile.setVisibility(View.GONE);
            activity.ruzhuShengheNow.setVisibility(View.VISIBLE);
        }else if (auditFailCount>0){
            activity.ruzhuShengheSuccess.setVisibility(View.GONE);
            activity.ruzhuShengheFaile.setVisibility(View.VISIBLE);
            activity.ruzhuShengheNow.setVisibility(View.GONE);
        }else if (auditSuccessCount>0){
            activity.ruzhuShengheSuccess.setVisibility(View.VISIBLE);
            activity.ruzhuShengheFaile.setVisibility(View.GONE);
            activity.ruzhuShengheNow.setVisibility(View.GONE);
        }else if (discard>0){
            activity.ruzhuShengheSuccess.setVisibility(View.GONE);
            activity.ruzhuShengheFaile.setVisibility(View.GONE);
            activity.ruzhuShengheNow.setVisibility(View.GONE);
            // Status 3 alone brings back the application form. It returns early so that the final
            // line does not hide the form again.
            activity.ruzhuZiliaoScroll.setVisibility(View.VISIBLE);
            return;
        }else{
            // With no usable status, for example an empty array, every view keeps whatever
            // visibility it already had.
            return;
        }
        // This runs after the first three branches and hides the form behind whichever status page
        // was just shown.
        activity.ruzhuZiliaoScroll.setVisibility(View.GONE);
    }
    /**
     * 加载机构的范围
     * @param activity
     * @param array
     */
    public static void updateJigouScope(MyShangHuRuZhuActivity activity, JSONArray array){
        // Both lists are rebuilt together with matching indices: entry i of rangesList belongs to
        // fragment i of jigouFragments. showRangeFragment, the submit loop and the reset loop all
        // rely on this.
        activity.rangesList.clear();
        activity.jigouFragments.clear();
        // showRangeFragment uses this field, so it must not be called before this method has run.
        activity.fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction ft = activity.fragmentManager.beginTransaction();
        for (int i=0;i<array.length();i++){
            JSONObject obj = (JSONObject) array.opt(i);
            if (obj!=null){
                String detailId = obj.optString("id");
                String detailName = obj.optString("name");
                // Categories with an empty name, and the one named 附近机构, get neither a fragment
                // nor a row in the list.
                if (!CommonUtils.isEmpty(detailName)&&!detailName.equals("附近机构")){
                    Fragment_JiGou_RuZhu_FanWei jigouFragment = new Fragment_JiGou_RuZhu_FanWei();
                    Bundle bundle = new Bundle();
                    bundle.putString("id",detailId);
                    jigouFragment.setArguments(bundle);
                    // Each fragment is added to the shared frame and tagged with "fanwei" plus its
                    // category id, for example "fanwei12" for id 12. Every fragment starts visible
                    // until showRangeFragment hides the others.
                    ft.add(R.id.ruzhu_range_frame,jigouFragment,"fanwei"+detailId);
                    activity.jigouFragments.add(jigouFragment);
                    activity.rangesList.add(obj);
                }
            }
        }
        // All additions go out in one transaction. FragmentManager runs committed transactions in
        // commit order, so the show and hide transaction from showRangeFragment(0) below applies
        // after these fragments exist.
        ft.commit();
        activity.rangeAdapter = new MyShangHuRuZhuAdapter(activity,activity.rangesList);
        activity.ruzhuRangeMylist.setAdapter(activity.rangeAdapter);
        // The list's height is set from its children here, after the adapter is attached, because
        // the height is measured from the rows the adapter supplies.
        CommonUtils.getInstance().setListViewHeightByChildren(activity.ruzhuRangeMylist);
        // Marks row 0 as selected in the adapter, matching the fragment shown just below. With an
        // empty array, showRangeFragment has nothing to show or hide.
        activity.rangeAdapter.selectedPosition = 0;
        activity.rangeAdapter.notifyDataSetChanged();
        //把第一个选中
        activity.showRangeFragment(0);

        // Row clicks go to ShangHuSelectListener, which is handed the activity.
        activity.ruzhuRangeMylist.setOnItemClickListener(new ShangHuSelectListener(activity));
    }

    /**
     * 点击切换fragment
     * @param pos
     */
    public final void showRangeFragment(int pos){
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (int i=0;i<jigouFragments.size();i++){
            Fragment_JiGou_RuZhu_FanWei fragment = jigouFragments.get(i);
            // Exactly one fragment is shown, the one at the same index as the list row. A pos
            // outside the list hides them all.
            if (pos == i){
                ft.show(fragment);
            }else{
                ft.hide(fragment);
            }
        }
        ft.commit();
    }

    //上传图片
    public final void uploadImage(File file,int imageType,boolean visible){
        // The spinner can be cancelled by the user, and both callbacks below dismiss it.
        final KProgressHUD loadingDialog = new KProgressHUD(this);
        loadingDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        loadingDialog.setLabel("上传图片中…");
        loadingDialog.setCancellable(true);
        loadingDialog.show();
        //isPublic =true/false & isHttps=true/false
        final String submitUrl = AppConfig.getInstance().uploadUrl+"isPublic="+visible+"&isHttps=true";
        // visible becomes the isPublic query value: the logo upload passes true, and the licence
        // and ID card uploads pass false.
        GetRequest params = new GetRequest(submitUrl,null,null,null,0);
        new RequestCall(params).execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                Log.e("send","上传图片成功="+response);
                if (loadingDialog != null){ loadingDialog.dismiss();}
                Gson gson = new Gson();
                UploadResult uploadResult;
                // A body that Gson cannot parse is treated like a missing result: no toast is
                // shown and the stored address keeps its previous value.
                try {
                    uploadResult = gson.fromJson(response,UploadResult.class);
                } catch (JsonParseException e) {
                    uploadResult = null;
                }
                if (uploadResult!=null){
                    CommonUtils.showCenterToast(MyShangHuRuZhuActivity.this,uploadResult.message);
                    // The stored address goes to the photo that imageType names: 1 logo, 2 licence, 3 ID card.
                    if (imageType == 1) image1Url = uploadResult.data;
                    // An imageType outside 1 to 3 stores nothing, although the server's message is
                    // still shown.
                    if (imageType == 2) jingyiImageUrl = uploadResult.data;
                    if (imageType == 3) idImageUrl = uploadResult.data;
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("send","上传图片失败");
                // On failure the stored address is left unchanged. Only the preview shows the new
                // photo, so the submit check still counts the photo as missing.
                if (loadingDialog != null){ loadingDialog.dismiss(); }
                CommonUtils.showCenterToast(MyShangHuRuZhuActivity.this,"上传图片失败");
            }
        });
    }

    /**
     * 提交入驻的资料
     * @param stringName
     * @param fenleiId
     * @param fenleiName
     * @param fuwuType
     */
    public final void submitRuzhu(String stringName,String fenleiId,String fenleiName,String fuwuType){
        // The dialog is passed to the submit callback below; this method never dismisses it
        // itself.
        final com.kaopiz.kprogresshud.KProgressHUD loadingDialog = new com.kaopiz.kprogresshud.KProgressHUD(this);
        loadingDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        loadingDialog.setLabel("正在提交…");
        loadingDialog.setCancellable(true);
        loadingDialog.show();
        // The body has two parts: "certify", holding the ID card and licence addresses, and
        // "business", holding the institution fields.
        final JSONObject submitJson = new JSONObject();
        JSONObject professionalJson = new JSONObject();
        try {
            professionalJson.put("idCardImg",idImageUrl);
            professionalJson.put("certificateImg",jingyiImageUrl);
            submitJson.put("certify",professionalJson);
            //提交机构数据
            JSONObject pinPaiJson = new JSONObject();
            // The region text is "省-市-区" from the wheels; the position is what the map picker kept.
            String[] region = ruzhuRegionText.getText().toString().split("-", -1);
            // Limit -1 in the split keeps trailing empty parts. For example, "A-B-" gives
            // ["A","B",""], so index 2 still exists when the district name is empty.
            pinPaiJson.put("name",stringName);//机构名称
            pinPaiJson.put("serverPhone",ruzhuPhoneEdit.getText().toString());//服务电话
            // The score is always sent as the fixed text "5.0".
            pinPaiJson.put("score","5.0");//机构评分
            pinPaiJson.put("province",region[0]);//所在省
            pinPaiJson.put("city",region[1]);//所在市
            pinPaiJson.put("region",region[2]);//所在区/县
            pinPaiJson.put("town",ruzhuAddressText.getText().toString());//所在村/镇/街道/商圈
            pinPaiJson.put("detail",ruzhuAddressWriteEdit.getText().toString());//详细地址
            // The latitude and longitude come from preferences, not from the address text, so they
            // are whatever position was last saved there.
            pinPaiJson.put("lat",AppPreferences.getInstance().getString(this,AppPreferences.getInstance().locationLatitude));//纬度
            pinPaiJson.put("lng",AppPreferences.getInstance().getString(this,AppPreferences.getInstance().locationLongitude));//经度
            // The synopsis image list is the logo address followed by a comma, for example "u,".
            pinPaiJson.put("synopsisImg",image1Url+",");
            // fenleiId and fenleiName arrive with a leading comma, for example ",12,15", and are
            // sent exactly as built.
            pinPaiJson.put("categoryIds",fenleiId);//分类
            pinPaiJson.put("categoryNames",fenleiName);//分类
            pinPaiJson.put("type",fuwuType);//服务类型
            pinPaiJson.put("logoImg",image1Url);//logo
            submitJson.put("business",pinPaiJson);
        } catch (JSONException e) {
            // A JSONException is only printed, and the request below is still sent with whatever
            // keys were put before the failure.
            e.printStackTrace();
        }
        Log.e("ruzhu","入驻的请求参数=="+submitJson.toString());
        final String submitUrl = AppConfig.getInstance().submitUrl;
        Map<String, String> headers = new LinkedHashMap<String, String>();
        headers.put("x-access-token",submit_gongxun_accesss_token);
        // The JSON text is posted as an application/json body, with the same token header as the
        // status request.
        PostStringRequest params = new PostStringRequest(submitUrl,null,null,headers,submitJson.toString(), MediaType.parse("application/json"),0);
        // The callback is given the dialog and the submitted JSON along with the activity.
        new RequestCall(params).execute(new ShangHuRuZhuUploadCallback(this,loadingDialog,submitJson));
    }
    /**
     * Fills an inflated region dialog and wires it up. The caller inflates the view, calls this
     * method, and only then shows the dialog.
     */
    public void showDialogDiqu(View dialogView){
        //关闭按钮
        ImageView closeBut = (ImageView)dialogView.findViewById(R.id.dialog_ruzhu_diqu_close);
        // The three wheels are cascaded: province chooses the city list, and city chooses the
        // district list.
        mViewProvince = (WheelView) dialogView.findViewById(R.id.dialog_ruzhu_diqu_sheng);
        mViewCity = (WheelView)dialogView.findViewById(R.id.dialog_ruzhu_diqu_shi);
        mViewDistrict = (WheelView)dialogView.findViewById(R.id.dialog_ruzhu_diqu_qu);
        TextView sureBut = (TextView)dialogView.findViewById(R.id.dialog_ruzhu_diqu_sure);
        closeBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.dismiss();
            }
        });
        // Only the sure button writes the region text. Closing the dialog leaves the earlier text
        // as it was, even after the wheels were moved.
        sureBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Produces the "province-city-district" text that the submit check and submitRuzhu
                // split on "-". An empty district gives a trailing "-".
                ruzhuRegionText.setText(mCurrentProviceName+"-"+mCurrentCityName+"-"+mCurrentDistrictName);
                DialogUtils.dismiss();
            }
        });

        // 设置可见条目数量
        mViewProvince.setVisibleItems(7);
        // Seven rows are visible on each wheel.
        mViewCity.setVisibleItems(7);
        mViewDistrict.setVisibleItems(7);
        //添加change事件
        mViewProvince.changeListeners.add(this);
        //添加change事件
        mViewCity.changeListeners.add(this);
        //添加change事件
        mViewDistrict.changeListeners.add(this);
        //设置内容
        provinceList = mProvinceDatas_list;
        // Seeds the current province and its first city's districts. If the table is empty,
        // cityList and districtList keep their previous values.
        if (provinceList.size()>0){
            ModelContainer province = provinceList.get(0);
            mCurrentProviceName = province.name;
            cityList = province.city;
        }
        //市
        if (cityList.size()>0){
            ModelContainer.Placeholder city = cityList.get(0);
            districtList = city.area;
        }
        // Only the province wheel gets its adapter here. The two calls below build the city and
        // district adapters from the wheels' current positions.
        provinceAdapter = new ProvinceWheelAdapter(this,provinceList);
        //设置文字大小
        provinceAdapter.textSize = 17;
        mViewProvince.setViewAdapter(provinceAdapter);
        // updateCityWheel already ends by calling updateDistrictWheel, so the districts are
        // rebuilt twice; both times they come from the same current city.
        updateCityWheel();
        updateDistrictWheel();
    }


    /**
     * 根据当前的市，更新区WheelView的信息
     */
    public final void updateDistrictWheel() {
        // The district list follows the city wheel's current position, which must be a valid index
        // into cityList.
        int pCurrent = mViewCity.getCurrentItem();
        if (cityList.size()>0){
            ModelContainer.Placeholder city = cityList.get(pCurrent);
            districtList = city.area;
        }else{
            // With no cities the list is emptied, so the district wheel shows nothing and the
            // current district name becomes "".
            districtList.clear();
        }
        // A new adapter is built for the new list, because the old adapter was built around the
        // previous city's districts.
        districtAdapter = new DistrictWheelAdapter(this, districtList);
        //设置文字大小
        districtAdapter.textSize = 17;
        mViewDistrict.setViewAdapter(districtAdapter);
        //默认选中第一个
        if (districtList.size()>0){
            // The first district becomes current, so a sure press right after the city changes
            // sends district index 0.
            mCurrentDistrictName = districtList.get(0);
            mViewDistrict.setCurrentItem(0);
        } else {
            mCurrentDistrictName = "";
        }
    }

    /**
     * 根据当前的省，更新市WheelView的信息
     */
    public final void updateCityWheel() {
        // The city list follows the province wheel's current position.
        int pCurrent = mViewProvince.getCurrentItem();
        if (provinceList.size()>0){
            ModelContainer m = provinceList.get(pCurrent);
            cityList = m.city;
        }else{
            cityList.clear();
        }
        cityAdapter = new CityWheelAdapter(this, cityList);
        //设置文字大小
        cityAdapter.textSize = 17;
        mViewCity.setViewAdapter(cityAdapter);

        //默认选中第一个
        if (cityList.size()>0){
            // The city wheel goes back to position 0 and its name is taken at the same time.
            // Without this, the index kept from the previous province could point past the end of
            // a shorter list.
            mViewCity.setCurrentItem(0);
            ModelContainer.Placeholder c = cityList.get(0);
            mCurrentCityName = c.name;
        } else {
            mCurrentCityName = "";
        }
        // The cascade ends here, so a province change also resets the districts.
        updateDistrictWheel();
    }
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Example: scrolling the province wheel to index 3 sets the province name from entry 3,
        // rebuilds the cities from that province with city 0 current, then rebuilds the districts
        // of city 0 with district 0 current.
        if (wheel == mViewProvince) {
            ModelContainer m = provinceList.get(newValue);
            mCurrentProviceName = m.name;
            updateCityWheel();//更新市的
        }
        // A city change rebuilds only the districts; the province stays as it is.
        if (wheel == mViewCity) {
            ModelContainer.Placeholder c = cityList.get(newValue);
            mCurrentCityName = c.name;
            updateDistrictWheel();//更新区的
        }
        // The district wheel changes only its own name, since nothing depends on it.
        if (wheel == mViewDistrict) {
            mCurrentDistrictName = districtList.get(newValue);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 30, 31 and 32 match the three picker launches in onViewClicked. Only the
        // first returned path is used, because the picker allows one image.
        if (resultCode == Activity.RESULT_OK && data != null) {
            List<String> strings = data.getStringArrayListExtra("selectItems");
            if (requestCode==30 && strings!=null && strings.size()>0){
                String imagePath = strings.get(0);
                //显示图片到UI上
                ruzhuLogoNothing.setVisibility(View.GONE);
                ruzhuLogoImage.setVisibility(View.VISIBLE);
                // The preview is decoded from the local path and shown before the upload starts,
                // so it can appear even if the upload later fails.
                Bitmap map = CommonUtils.getInstance().decodeFile(imagePath);
                ruzhuLogoImage.setImageBitmap(map);
                // Type 1 with a public upload, so the returned address goes into image1Url.
                uploadImage(new File(imagePath),1,true);
            }
            if (requestCode==31 && strings!=null && strings.size()>0){
                String imagePath = strings.get(0);
                //显示图片到UI上
                ruzhuBusinessNothing.setVisibility(View.GONE);
                ruzhuBusinessImage.setVisibility(View.VISIBLE);
                Bitmap map = CommonUtils.getInstance().decodeFile(imagePath);
                ruzhuBusinessImage.setImageBitmap(map);
                // Type 2 with a private upload, so the returned address goes into jingyiImageUrl.
                uploadImage(new File(imagePath),2,false);
            }
            if (requestCode==32 && strings!=null && strings.size()>0){
                String imagePath = strings.get(0);
                //显示图片到UI上
                ruzhuIdNothing.setVisibility(View.GONE);
                ruzhuIdImage.setVisibility(View.VISIBLE);
                Bitmap map = CommonUtils.getInstance().decodeFile(imagePath);
                ruzhuIdImage.setImageBitmap(map);
                // Type 3 with a private upload, so the returned address goes into idImageUrl.
                uploadImage(new File(imagePath),3,false);
            }
        }
        // The location result is checked without testing resultCode, so any result carrying data
        // is read. An empty or missing address leaves the text as it was.
        if (requestCode==33 && data!=null){
            String address = data.getStringExtra("address");
            Log.e("ruzhu","address="+address);
            if (!CommonUtils.isEmpty(address)){
                ruzhuAddressText.setText(address);
            }

        }
    }

    @OnClick({R.id.ruzhu_logo,R.id.ruzhu_business,R.id.ruzhu_id,R.id.ruzhu_is_select
            ,R.id.ruzhu_region,R.id.ruzhu_address,R.id.ruzhu_shangjia_xieyi,R.id.ruzhu_shangjia_liucheng
    ,R.id.ruzhu_authentication,R.id.ruzhu_shenghe_faile_restart,R.id.ruzhu_shenghe_success_goon})
    public void onViewClicked(View view) {
        // All three photo buttons use the same single-image configuration with camera and images
        // enabled and video disabled. They differ only in the request code, which onActivityResult
        // uses to pick the slot.
        ImagePicker selector;
        switch (view.getId()) {
            case R.id.ruzhu_logo: //LOGO标识
                selector = ImagePicker.getInstance()
                        .setTitle("图片选择")
                        .showCamera(true)
                        .showImage(true)
                        .showVideo(false)
                        .setSingleType(true)
                        .setMaxCount(1)
                        .setImageLoader(new PictureImageEngine());
                selector.start(this,30);
                break;
            case R.id.ruzhu_business: //营业执照
                selector = ImagePicker.getInstance()
                        .setTitle("图片选择")
                        .showCamera(true)
                        .showImage(true)
                        .showVideo(false)
                        .setSingleType(true)
                        .setMaxCount(1)
                        .setImageLoader(new PictureImageEngine());
                selector.start(this,31);
                break;
            case R.id.ruzhu_id: //法人身份证
                selector = ImagePicker.getInstance()
                        .setTitle("图片选择")
                        .showCamera(true)
                        .showImage(true)
                        .showVideo(false)
                        .setSingleType(true)
                        .setMaxCount(1)
                        .setImageLoader(new PictureImageEngine());
                selector.start(this,32);
                break;
            case R.id.ruzhu_is_select: //我是否进行选择
                // Toggles the agreement tick. It starts as true, and the submit check only
                // proceeds when it is true.
                if (isSelect){
                    ruzhuIsSelect.setImageResource(R.mipmap.ruzhu_normal);
                    isSelect = false;
                }else{
                    ruzhuIsSelect.setImageResource(R.mipmap.ruzhu_select);
                    isSelect = true;
                }
                break;
            case R.id.ruzhu_region: //地区设置三级联动
                // A new dialog view is inflated on every press, so the wheels always start at the
                // first province.
                View dialogView = View.inflate(this,R.layout.dialog_ruzhu_diqu_select,null);
                showDialogDiqu(dialogView);
                DialogUtils.show(this,dialogView);
                break;
            case R.id.ruzhu_address: //点击选择地址
                //前往位置选择界面
                Intent intent = new Intent(this,LocationActivity.class);
                // The same value 33 is sent as the flag and used as the request code that
                // onActivityResult checks for the address.
                intent.putExtra("flag",33);
                startActivityForResult(intent,33);
                break;
            case R.id.ruzhu_shangjia_xieyi: //点击商家入驻协议
                // The agreement and process buttons open the same web screen with different title
                // and url extras.
                Intent intent1 = new Intent(this,WebVievHtmlActivity.class);
                intent1.putExtra("title","商家入驻协议");
                String url1 = AppConfig.getInstance().agreementUrl;
                intent1.putExtra("url",url1);
                startActivity(intent1);
                break;
            case R.id.ruzhu_shangjia_liucheng: //点击商家入驻流程
                Intent intent2 = new Intent(this,WebVievHtmlActivity.class);
                intent2.putExtra("title","商家入驻流程");
                String url2 = AppConfig.getInstance().processUrl;
                intent2.putExtra("url",url2);
                startActivity(intent2);
                break;
            case R.id.ruzhu_authentication: //点击提交机构认证资料
                String fenleiId = new String();
                String fenleiName = new String();
                // These counters record how many top-level categories have at least one selected
                // sub-category; they do not count the sub-categories themselves.
                int chooseXueKe = 0;//选择了学科辅导的数量
                int chooseOtherCount = 0;//其他分类
                // The loop runs over rangesList indices but reads jigouFragments, relying on
                // updateJigouScope keeping both lists aligned.
                if (rangesList != null && rangesList.size()>0 && jigouFragments!=null && jigouFragments.size()>0){
                    for (int i=0;i<rangesList.size();i++){
                        Fragment_JiGou_RuZhu_FanWei fragment = jigouFragments.get(i);
                        int detailNum = 0;//每个机构详细的多少
                        if (fragment!=null && fragment.items!=null && fragment.items.size()>0){
                            for (int j=0;j<fragment.items.size();j++){
                                JSONObject obj = fragment.items.get(j);
                                // Sub-items flag their selection with the boolean key "selct".
                                // Each selected item's id and name are appended with a leading
                                // comma, for example ids 12 then 15 give ",12,15".
                                if (obj!=null && obj.optBoolean("selct")){
                                    //选择被选择的范围id
                                    String fenleiIdSel = obj.optString("id");
                                    String fenleiNameSel = obj.optString("name");
                                    if (!CommonUtils.isEmpty(fenleiIdSel)){
                                        fenleiId+=","+fenleiIdSel;
                                    }
                                    if (!CommonUtils.isEmpty(fenleiNameSel)){
                                        fenleiName+=","+fenleiNameSel;
                                    }
                                    detailNum++;
                                }
                            }
                        }
                        JSONObject obj = rangesList.get(i);
                        if (detailNum>0){
                            // A category counts as tutoring only when its name is exactly 学科辅导;
                            // any other category with a selection counts as other.
                            if (obj.optString("name").equals("学科辅导")){
                                //学科辅导
                                chooseXueKe++;
                            }else{
                                chooseOtherCount++;
                            }
                        }
                    }
                }
                String fuwuType = "";
                if (chooseXueKe>0||chooseOtherCount>0){
                    // Example: one selection under 学科辅导 and one under another category give
                    // chooseXueKe 1 and chooseOtherCount 1, so fuwuType is "3".
                    if (chooseXueKe>0 && chooseOtherCount>0){
                        fuwuType = "3";//1其他服务，2学科辅导，3两者都有
                    }else if (chooseXueKe>0 && chooseOtherCount==0){
                        fuwuType = "2";//1其他服务，2学科辅导，3两者都有
                    }else if (chooseXueKe==0 && chooseOtherCount>0){
                        fuwuType = "1";//1其他服务，2学科辅导，3两者都有
                    }
                    Log.e("ruzhu","获取一级类别=fuwu_type="+fuwuType +"二级类别的id="+fenleiId+"二级类别的名称="+fenleiName);
                    //判断需要填写的部分
                    String jigounameString = ruzhuJigounameEdit.getText().toString();
                    String addressSheng = ruzhuRegionText.getText().toString();
                    String addressShi = ruzhuAddressText.getText().toString();
                    String addressQu = ruzhuAddressWriteEdit.getText().toString();
                    String phoneString = ruzhuPhoneEdit.getText().toString();
                    String submitName = "";

                    // The checks run in a fixed order and only the first failure is reported:
                    // name, region, address, detail, phone, logo, licence, ID card, then the
                    // agreement tick.
                    if (CommonUtils.isEmpty(jigounameString)){
                        submitName = "请输入机构名称";
                    }else if (!CommonUtils.isEmpty(addressSheng)){
                        String addressList[] = addressSheng.split("-", -1);
                        if (addressList!=null && addressList.length>0){
                            String shengfen = addressList[0];
                            String shi = addressList[1];
                            String qu = addressList[2];
                        }
                        if (addressShi == null || addressShi.length() == 0){
                            submitName = "请选择机构地址";
                        }else if (addressQu == null || addressQu.length() == 0){
                            submitName = "请输入详细地址";
                        }else if (phoneString == null || phoneString.length() == 0){
                            submitName = "请输入您的手机号";
                        }else if (this.image1Url == null || this.image1Url.length() == 0){
                            submitName = "请上传机构品牌标识Logo";
                        }else if (this.jingyiImageUrl == null || this.jingyiImageUrl.length() == 0){
                            submitName = "请上传营业执照";
                        }else if (this.idImageUrl == null || this.idImageUrl.length() == 0){
                            submitName = "请上传法人身份证";
                        }else if (isSelect){
                            //提交信息
                            submitRuzhu(jigounameString,fenleiId,fenleiName,fuwuType);
                            // Returns so that the failure toast below is not shown after a
                            // successful hand-off to submitRuzhu.
                            return;
                        }else{
                            submitName = "请勾选我已经阅读并同意“商家入驻协议”和“商家入驻流程";
                        }
                    }else{
                        submitName = "请选择地区";
                    }
                    // submitName always holds a message here, because every path that does not
                    // submit sets one.
                    Toast.makeText(this,submitName,Toast.LENGTH_SHORT).show();
                }else{
                    //提示选择教育范围
                    Toast.makeText(this,"请选择教育范围",Toast.LENGTH_SHORT).show();
                }
                break;
            // Returns to the form without clearing anything, so the earlier entries and uploaded
            // addresses are kept.
            case R.id.ruzhu_shenghe_faile_restart://点击重新入驻
                ruzhuShengheSuccess.setVisibility(View.GONE);
                ruzhuShengheFaile.setVisibility(View.GONE);
                ruzhuShengheNow.setVisibility(View.GONE);
                ruzhuZiliaoScroll.setVisibility(View.VISIBLE);
                break;
            // Starts a fresh application: clears the text fields, the uploaded addresses, the
            // previews and every sub-category selection. The agreement tick and the current region
            // names are left as they are.
            case R.id.ruzhu_shenghe_success_goon://点击继续入驻申请
                ruzhuShengheSuccess.setVisibility(View.GONE);
                ruzhuShengheFaile.setVisibility(View.GONE);
                ruzhuShengheNow.setVisibility(View.GONE);
                ruzhuZiliaoScroll.setVisibility(View.VISIBLE);
                ruzhuJigounameEdit.setText("");
                ruzhuRegionText.setText("");
                ruzhuAddressText.setText("");
                ruzhuAddressWriteEdit.setText("");
                ruzhuPhoneEdit.setText("");
                //图片清空
                idImageUrl = "";
                // Clearing the addresses makes the submit check ask for all three photos again.
                image1Url = "";
                jingyiImageUrl = "";
                ruzhuLogoNothing.setVisibility(View.VISIBLE);
                ruzhuLogoImage.setVisibility(View.GONE);
                ruzhuBusinessNothing.setVisibility(View.VISIBLE);
                ruzhuBusinessImage.setVisibility(View.GONE);
                ruzhuIdNothing.setVisibility(View.VISIBLE);
                ruzhuIdImage.setVisibility(View.GONE);

                // This loop relies on the same index alignment between rangesList and
                // jigouFragments as the submit loop.
                for (int i=0;i<rangesList.size();i++){
                    Fragment_JiGou_RuZhu_FanWei fragment = jigouFragments.get(i);
                    if (fragment!=null && fragment.items!=null && fragment.items.size()>0){
                        for (int j=0;j<fragment.items.size();j++){
                            JSONObject obj = fragment.items.get(j);
                            if (obj!=null){ //重置选中状态
                                try {
                                    // Sets "selct" to false on each item in place, then refreshes
                                    // that fragment's adapter so the cleared state is drawn.
                                    obj.put("selct",false);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        fragment.adapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }
}
