/*
 * Shows the shipper's profile for verification, lets the user edit each part in a child screen,
 * and submits the collected data to the server. initViewsAndEvents fills the text views and the
 * stored upload paths from the cached user model. Each tap in onClick packs the current values
 * into a Bundle and opens a child activity with a request code, and onActivityResult matches that
 * code to write the returned values back into both the fields and the views. The submit button
 * checks everything in a fixed order before submitShipperInfo posts it; on success the local login
 * is cleared and a non-cancelable dialog offers a dial-out to customer service or leaving the app.
 */
package com.evlavik.hytshipper.ui.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.base.BaseActivity;
import com.evlavik.hytshipper.base.Constants;
import com.evlavik.hytshipper.base.MyApplication;
import com.evlavik.hytshipper.http.HttpTool;
import com.evlavik.hytshipper.joggle.object.BaseResponseObject;
import com.evlavik.hytshipper.joggle.object.request.DataIndexRequestObject;
import com.evlavik.hytshipper.joggle.object.request.ShipperRequestObjcet;
import com.evlavik.hytshipper.joggle.object.response.DataIndexResponseObject;
import com.evlavik.hytshipper.joggle.param.request.DataIndexRequestParam;
import com.evlavik.hytshipper.joggle.param.request.ShipperRequestParam;
import com.evlavik.hytshipper.joggle.param.response.DataIndexResponseParam;
import com.evlavik.hytshipper.user.SaveUserTool;
import com.evlavik.hytshipper.utils.image.GlideUtils;
import com.evlavik.hytshipper.utils.image.StringUtils;

/**
 * @描述：认证用户信息的页面
 */
public class ShipperActivity extends BaseActivity
{
    private String shipperType;//货主的类型
    
    @Bind(R.id.image_head)
    ImageView imageHead;
    
    /**
     * Written only by the change-phone result (request 64); the submission reads the phone from
     * newPhone's text instead, which that same result also updates.
     */
    private String phone;//更换手机号码
    
    @Bind(R.id.text_phone)
    TextView newPhone;
    
    private String companyName;//公司名称
    
    private String companyAddress;//公司地址
    
    private String companyAddressAll;//公司详细地址
    
    /**
     * Seeded from the stored business image with the image-host prefix removed and later replaced
     * by the company screen's result; it is the last required item checked before submitting and
     * is sent as the business image.
     */
    private String companyImage;//企业营业执照路径
    
    private String idCardNumber;
    
    private String trueName;
    
    /**
     * Created lazily on the first successful submission and reused afterwards, so its listeners
     * are attached only once.
     */
    private Dialog callDialog;//弹窗
    
    /**
     * Only passed to and returned from the company screen; it is never sent in the submission.
     */
    private String companyMineImage;
    
    @Bind(R.id.text_name)
    TextView textName;
    
    @Bind(R.id._name)
    TextView name;
    
    @Bind(R.id._address)
    TextView address;
    
    @Bind(R.id.text_address)
    TextView addressAll;
    
    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    
    private String headImage;//本地图片
    
    /**
     * Must be non-empty to submit; it starts as the stored avatar URL with the image-host prefix
     * stripped and is replaced by the "headPath" that the head-upload screen returns.
     */
    private String headPath;//上传到后台的ID
    
    /**
     * Like headPath, it is seeded by stripping the host prefix from the stored ID-card image URL
     * and then overwritten by request 32's "idPath"; the submission requires it.
     */
    private String idCardPath;
    
    private String idCardImage;//本地图片
    
    @Override
    protected void getBundleExtras(Bundle extras)
    {
        super.getBundleExtras(extras);
        shipperType = extras.getString("shipper");
    }
    
    @Override
    protected void initViewsAndEvents()
    {
        // The "shipper" extra decides whether the user can back out: "1" hides the back button and
        // "2" shows it, while any other value keeps the visibility the layout declares.
        if (shipperType.equals("1"))
        {
            actionbarBack.setVisibility(View.GONE);
        }
        else if (shipperType.equals("2"))
        {
            actionbarBack.setVisibility(View.VISIBLE);
        }
        // When no avatar URL is stored, only the placeholder resource is shown and headPath stays
        // null, so submitting will ask for a new upload.
        if (StringUtils.isEmpty(MyApplication.getUserModel().getImgurl()))
        {
            GlideUtils.concerImg(imageHead, R.mipmap.huo);
        }
        else
        {
            GlideUtils.concerImg(imageHead, R.mipmap.huo, MyApplication.getUserModel().getImgurl());
            // Removing the fixed image-host prefix turns the full URL into the relative value that
            // submitShipperInfo later sends; a URL from any other host is left unchanged.
            headPath = MyApplication.getUserModel()
                .getImgurl()
                .replace("http://images.example/userimg/", "");
        }
        if (!StringUtils.isEmpty(MyApplication.getUserModel().getIdcardimg()))
        {
            idCardPath = MyApplication.getUserModel()
                .getIdcardimg()
                .replace("http://images.example/userimg/",
                    "");
        }
        //身份证
        idCardNumber = MyApplication.getUserModel().getIdcard();
        //营业执照
        if (!StringUtils.isEmpty(MyApplication.getUserModel().getBusinessImg()))
        {
            companyImage = MyApplication.getUserModel()
                .getBusinessImg()
                .replace("http://images.example/userimg/",
                    "");
        }
        //姓名
        trueName = MyApplication.getUserModel().getName();
        // trueName and idCardNumber are kept in fields rather than read from views, because the
        // name screen's extras and the submit checks use these fields; the ID number is never
        // displayed here.
        textName.setText(MyApplication.getUserModel().getName());
        //手机号码
        newPhone.setText(MyApplication.getUserModel().getPhone());
        //公司名称
        name.setText(MyApplication.getUserModel().getCompanyName());
        //公司地址
        address.setText(MyApplication.getUserModel().getCompanyAddr());
        //公司详细地址
        addressAll.setText(MyApplication.getUserModel().getCompanyAddrDetail());
        
    }
    
    @Override
    protected int getContentViewLayoutID()
    {
        return R.layout.activity_shipper;
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen returns a code other than RESULT_OK, so nothing changes and the
        // previous values stay in place.
        if (resultCode == RESULT_OK)
        {
            switch (requestCode)
            {
                // 80 pairs with the company launch in onClick; all five company values are
                // overwritten, and an extra the child omits becomes null through getStringExtra.
                case 80:
                    companyName = data.getStringExtra("companyName");
                    name.setText(companyName);
                    companyAddress = data.getStringExtra("companyAddress");
                    address.setText(companyAddress);
                    companyAddressAll = data.getStringExtra("companyAddressAll");
                    addressAll.setText(companyAddressAll);
                    companyImage = data.getStringExtra("companyImage");
                    companyMineImage = data.getStringExtra("companyMineImage");
                    break;
                // 64 pairs with ChangePhoneActivity; the new phone reaches the submission only
                // through newPhone's text.
                case 64:
                    phone = data.getStringExtra("phone");
                    newPhone.setText(phone);
                    break;
                // 48 pairs with TrueNameActivity; textName is updated together with trueName, so
                // the name sent later matches the one that passed the checks.
                case 48:
                    trueName = data.getStringExtra("name");
                    idCardNumber = data.getStringExtra("number");
                    textName.setText(trueName);
                    break;
                // 32 pairs with UpdateHeadActivity, which returns both local images for display
                // and uploaded paths for submission; the local ones are passed back if that screen
                // is opened again.
                case 32:
                    headImage = data.getStringExtra("headImage");
                    GlideUtils.showImg(imageHead, headImage);
                    headPath = data.getStringExtra("headPath");
                    idCardPath = data.getStringExtra("idPath");
                    idCardImage = data.getStringExtra("idImage");
                    break;
                default:
                    break;
            }
        }
    }
    
    @OnClick(
        { R.id.update_name, R.id.update_head, R.id.update_phone,
            R.id.company_name, R.id.company_address, R.id.update_address,
            R.id.button_shipper })
    void onClick(View v)
    {
        // A fresh Bundle is made for each tap; the phone case opens its screen without it.
        Bundle b = new Bundle();
        switch (v.getId())
        {
            case R.id.update_name:
                // The current values go out so the child screen can prefill them; TrueNameActivity
                // falls back to the user model when either value is null.
                b.putString("userName", trueName);
                b.putString("userNum", idCardNumber);
                goForResult(TrueNameActivity.class,
                    b,
                    48);
                break;
            case R.id.update_head:
                b.putString("idImage", idCardImage);
                b.putString("headPath", headPath);
                b.putString("idPath", idCardPath);
                b.putString("headImage", headImage);
                goForResult(UpdateHeadActivity.class,
                    b,
                    32);
                break;
            case R.id.update_phone:
                goForResult(ChangePhoneActivity.class,
                    64);
                break;
            // Three different rows open the same company screen with the same data and request
            // code.
            case R.id.company_name:
            case R.id.company_address:
            case R.id.update_address:
                b.putString("companyName", companyName);
                b.putString("companyAddress", companyAddress);
                b.putString("companyAddressAll", companyAddressAll);
                b.putString("companyMineImage", companyMineImage);
                b.putString("companyImage", companyImage);
                goForResult(CompanyMessageActivity.class,
                    b,
                    80);
                break;
            case R.id.button_shipper:
                // The checks run in a fixed order and stop at the first failure with a toast:
                // uploaded head and ID paths, name and ID number fields, then the trimmed text of
                // the phone, company name, address and detailed address views, and finally the
                // business image.
                if (StringUtils.isEmpty(headPath) || StringUtils.isEmpty(idCardPath))
                {
                    showToast("请上传本人头像和手持身份证照片");
                    return;
                }
                if (StringUtils.isEmpty(trueName) || StringUtils.isEmpty(idCardNumber))
                {
                    showToast("请输入真实姓名和身份证号");
                    return;
                }
                // These checks read the views rather than the fields, because the views are seeded
                // from the user model while the matching phone and company fields start unset.
                if (TextUtils.isEmpty(newPhone.getText().toString().trim()))
                {
                    showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(name.getText().toString().trim()))
                {
                    showToast("请输入公司名称");
                    return;
                }
                if (TextUtils.isEmpty(address.getText().toString().trim()))
                {
                    showToast("请输入公司地址");
                    return;
                }
                if (TextUtils.isEmpty(addressAll.getText().toString().trim()))
                {
                    showToast("请输入公司详细地址");
                    return;
                }
                else if (StringUtils.isEmpty(companyImage))
                {
                    showToast("请上传营业执照");
                    return;
                }
                submitShipperInfo();
                break;
            default:
                break;
        }
    }
    
    /**
     * 调取自定义的服务电话
     */
    private void callCustomerService()
    {
        // Fetches the app's data index, replaces the shared cache with it and dials its service
        // phone entry; the cache is cleared before refilling, so entries missing from the new
        // response do not survive.
        showLoading();
        DataIndexRequestParam param = new DataIndexRequestParam();
        param.setRequestType(MyApplication.getDataParam());
        DataIndexRequestObject object = new DataIndexRequestObject();
        object.setParam(param);
        httpTool.post(object,
            "http://203.0.113.10:80/driver_interface/do?c=1018",
            new HttpTool.HttpCallBack<DataIndexResponseObject>()
            {
                
                @Override
                public void onSuccess(DataIndexResponseObject object)
                {
                    hideLoading();
                    MyApplication.getDataIndex().clear();
                    for (DataIndexResponseParam dataIndexResponseParam : object.getDataList())
                    {
                        MyApplication.getDataIndex()
                            .put(dataIndexResponseParam.getName(),
                                dataIndexResponseParam.getContent());
                    }
                    // An absent or empty service phone entry gives a toast instead of opening the
                    // dialer; ACTION_DIAL only fills in the number and leaves placing the call to
                    // the user.
                    if (StringUtils.isEmpty(MyApplication.getDataIndex()
                        .get(Constants.DateIndex.SERVICE_PHONE)))
                    {
                        showToast("暂无客服电话");
                    }
                    else
                    {
                        startActivity(new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + MyApplication.getDataIndex()
                                .get(Constants.DateIndex.SERVICE_PHONE))));
                    }
                }
                
                @Override
                public void onError(String msg, String errorCode)
                {
                    // Loading must be hidden on both outcomes; the server's message is shown as it
                    // arrives.
                    hideLoading();
                    showToast(msg);
                }
            });
    }
    
    /**
     * 提交用户信息
     */
    private void submitShipperInfo()
    {
        // Builds the request from the fields and trimmed view texts that passed the checks in
        // onClick; the name comes from textName, which result 48 keeps equal to trueName.
        showLoading();
        ShipperRequestParam param = new ShipperRequestParam();
        param.setImgurl(headPath);
        param.setIdCardImg(idCardPath);
        param.setName(textName.getText().toString().trim());
        param.setIdcardNum(idCardNumber);
        param.setPhone(newPhone.getText().toString().trim());
        param.setCompanyName(name.getText().toString().trim());
        param.setCompanyAddr(address.getText().toString().trim());
        param.setCompanyAddrDetail(addressAll.getText().toString().trim());
        param.setBusinessImg(companyImage);
        final ShipperRequestObjcet objcet = new ShipperRequestObjcet();
        objcet.setParam(param);
        httpTool.post(objcet,
            "http://203.0.113.10:80/driver_interface/do?c=1059",
            new HttpTool.HttpCallBack<BaseResponseObject>()
            {
                
                @Override
                public void onSuccess(BaseResponseObject object)
                {
                    hideLoading();
                    // Creating the dialog only when callDialog is null means a repeated success
                    // shows the same dialog without stacking listeners.
                    if (callDialog == null)
                    {
                        callDialog = new Dialog(ShipperActivity.this,
                            R.style.NoTitleDialogStyle);
                        
                        callDialog.setContentView(R.layout.dialog_call_driver);
                        // Dismissal by an outside touch and by the back key are both disabled, so
                        // the user must choose one of the two buttons.
                        callDialog.setCanceledOnTouchOutside(false);
                        callDialog.setCancelable(false);
                        TextView text_title = (TextView) callDialog.findViewById(R.id.dialog_title);// 标题
                        TextView cancel = (TextView) callDialog.findViewById(R.id.cancel_tv);
                        TextView send = (TextView) callDialog.findViewById(R.id.send_tv);
                        text_title.setText("审核已提交请耐心等待，如有疑问联系客服");
                        send.setText("确定");
                        cancel.setText("联系客服");
                        cancel.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                callDialog.dismiss();
                                // An empty cache means the data index has not been loaded, so it
                                // is fetched first; otherwise the cached service phone is used
                                // directly, with the same empty check as callCustomerService.
                                if (MyApplication.getDataIndex().size() <= 0)
                                {
                                    callCustomerService();
                                }
                                else
                                {
                                    if (StringUtils.isEmpty(MyApplication.getDataIndex()
                                        .get(Constants.DateIndex.SERVICE_PHONE)))
                                    {
                                        showToast("暂无客服电话");
                                    }
                                    else
                                    {
                                        startActivity(new Intent(
                                            Intent.ACTION_DIAL,
                                            Uri.parse("tel:"
                                                + MyApplication
                                                    .getDataIndex()
                                                    .get(Constants.DateIndex.SERVICE_PHONE))));
                                    }
                                }
                            }
                        });
                        send.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                callDialog.dismiss();
                                exitApp();
                            }
                        });
                    }
                    callDialog.show();
                    // The login is cleared right after the dialog is shown, whatever button is
                    // chosen later, so no user session or saved user info remains once a
                    // submission succeeds.
                    MyApplication.setUser(null);
                    MyApplication.setUserInfo(null);
                    SaveUserTool.deleteUserInfo();
                }
                
                @Override
                public void onError(String msg, String errorCode)
                {
                    hideLoading();
                    showToast(msg);
                }
            });
    }
    
    private void exitApp()
    {
        // Sends the user to the home screen, then System.exit(0) ends the process at once, so
        // activities are not finished through their normal lifecycle.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
        System.exit(0);
    }
}
