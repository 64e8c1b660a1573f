/*
 * Membership purchase screen. init builds one clickable text row in planList for each entry in
 * VipTypeConverter.TYPES and selects the first. buy passes the selected type to BillingClient.pay
 * and handles the result on the UI thread. A paid result calls openVip, which posts the username
 * and type. On a 200 response with a user, openVip saves that user with the currently stored
 * password, returns RESULT_OK and closes. Unpaid, failed and network-error results only show a
 * toast.
 */
package com.bravelin.font.loginAndVip.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.bravelin.font.R;
import com.bravelin.font.base.BaseActivity;
import com.bravelin.font.loginAndVip.model.ApiModel;
import com.bravelin.font.loginAndVip.model.User;
import com.bravelin.font.util.UserManager;
import com.bravelin.font.util.VipTypeConverter;
import com.rxjava.rxlife.RxLife;

import billing.BillingClient;
import io.reactivex.rxjava3.observers.DisposableObserver;

import rxhttp.wrapper.param.RxHttp;

/**
 * 开通会员：选择套餐，经支付后由接口记录会员，成功返回 RESULT_OK。
 */
public class VipActivity extends BaseActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, VipActivity.class);
        // A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;
    @BindView(R.id.plan_list)
    LinearLayout planList;

    /**
     * Index into both VipTypeConverter.TYPES and planList's children, which are added in the same
     * order; it stays 0 until select changes it.
     */
    private int selected = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    protected void init() {
        topBar.setTitle("开通会员");
        topBar.addLeftImageButton(R.mipmap.icon_back, R.id.top_bar_left_icon).setOnClickListener(v -> finish());
        // 16 dp converted to pixels, e.g. 48 px at density 3.0.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < VipTypeConverter.TYPES.length; i++) {
            TextView row = new TextView(this);
            row.setText(VipTypeConverter.getTypeName(VipTypeConverter.TYPES[i]));
            // The one-argument setTextSize uses sp units.
            row.setTextSize(16);
            row.setPadding(pad, pad, pad, pad);
            final int index = i;
            // Copied into a final local so that each lambda captures its own row's position.
            row.setOnClickListener(v -> select(index));
            planList.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        select(0);
    }

    // 选中的套餐高亮
    private void select(int index) {
        selected = index;
        // Every row is updated, so exactly one row is highlighted and marked selected.
        for (int i = 0; i < planList.getChildCount(); i++) {
            View row = planList.getChildAt(i);
            row.setSelected(i == index);
            row.setBackgroundColor(i == index ? Color.parseColor("#FFE9C46A") : Color.TRANSPARENT);
        }
    }

    @OnClick(R.id.buy)
    public void buy(View v) {
        String type = VipTypeConverter.TYPES[selected];
        // The result is wrapped in runOnUiThread, so the toast and openVip run on the main thread
        // whichever thread pay calls back on.
        BillingClient.pay(this, type, paid -> runOnUiThread(() -> {
            if (paid) openVip(type);
            else Toast.makeText(mContext, "支付未完成", Toast.LENGTH_SHORT).show();
        }));
    }

    private void openVip(String type) {
        // Precondition: a user is logged in, because its username names the account in the
        // request.
        User user = UserManager.getInstance().getUser();
        showLoading("请稍后...");
        RxHttp.postForm("api/doOpenVip")
                .add("username", user.getUsername())
                .add("vipType", type)
                .asClass(ApiModel.class).to(RxLife.toMain(this)).subscribe(new DisposableObserver<ApiModel>() {
                    @Override
                    public void onNext(ApiModel res) {
                        hideLoading();
                        if (res.getCode() == 200 && res.getObj() != null) {
                            User vip = res.getObj();
                            // The response user gets the previously stored encrypted password
                            // before saving, so replacing the stored user keeps the password.
                            vip.setPassword(user.getPassword());
                            UserManager.getInstance().saveUser(vip);
                            Toast.makeText(mContext, "开通成功", Toast.LENGTH_SHORT).show();
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            // An empty server message falls back to a generic failure text.
                            Toast.makeText(mContext, TextUtils.isEmpty(res.getMsg()) ? "开通失败，请重试" : res.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        Toast.makeText(mContext, "网络异常，请重试！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
