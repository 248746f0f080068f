/*
 * Runs the login screen. On start it opens the main screen when a token is already stored, and
 * shows the agreement dialog on first launch. It restores the remembered username, password and
 * agreement flag from shared preferences. Text watchers keep the field icons and the login button
 * background in step with whether both fields have text. A login click checks the agreement and
 * then the fields before calling login, whose callback saves the tokens and credentials and opens
 * the main screen. The three boolean fields are shared by the click handlers and that callback,
 * and addLayoutListener with the static helpers scrolls a view to sit above the keyboard.
 */
package com.taltevio.devicemanage.ui.login;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.base.BaseActivity;
import com.taltevio.devicemanage.base.ConfigUtils;
import com.taltevio.devicemanage.bean.Token;
import com.taltevio.devicemanage.databinding.ActivityLoginBinding;
import com.taltevio.devicemanage.http.ResponseCallBack;
import com.taltevio.devicemanage.ui.mine.AgreementActivity;
import com.taltevio.devicemanage.ui_version2.MainActivity2;
import com.taltevio.devicemanage.utils.SharedUtils;
import com.taltevio.devicemanage.utils.ToastUtil;
import com.taltevio.devicemanage.weight.dialog.AgreementDialog;

import java.lang.reflect.Method;

import retrofit2.Call;
import retrofit2.Response;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {
	/**
	 * True while the password is shown as plain text; only the eye icon's click handler flips it.
	 */
	private boolean isShowPsw = false;
	/**
	 * Loaded from preferences in initView and flipped by the remember-password row; the login
	 * success callback reads it to decide whether to store the password.
	 */
	private boolean isRememberPsw = false;
	/**
	 * Gates the login click; it is loaded from preferences and saved again on every toggle.
	 */
	private boolean isAgreementState = false;
	/**
	 * Created lazily and reused, so a repeat call to showAgreementDialog does not build a second
	 * dialog.
	 */
	private AgreementDialog agreementDialog;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_login;
	}


	@Override
	protected void initView() {
		//自动登录功能，已经登录过了
		String token = SharedUtils.getValue(mContext, ConfigUtils.TOKEN_SHARD_KEY);
		if (!TextUtils.isEmpty(token)) {
			startActivity(new Intent(mContext, MainActivity2.class));
			finish();
		}
		// Defaults to true, so a fresh install shows the dialog; showAgreementDialog then stores
		// false.
		boolean isFirst = SharedUtils.getBooleanValueDefaultTrue(mContext, ConfigUtils.IS_FIRST_SHARD_KEY);
		if (isFirst) showAgreementDialog();
		//手机号码改变时
		mDataBinding.etPhone.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {

				// Both watchers apply the same rule: the button gets the active background only
				// when both fields are non-empty, and each watcher updates only its own icon.
				if (TextUtils.isEmpty(mDataBinding.etPhone.getText().toString())) {
					mDataBinding.ivUser.setImageResource(R.mipmap.ic_account_false);
					mDataBinding.login.setBackgroundResource(R.drawable.btn_bg_false);
				} else {
					mDataBinding.ivUser.setImageResource(R.mipmap.ic_account_true);
					if (TextUtils.isEmpty(mDataBinding.etPsw.getText().toString())) {
						mDataBinding.login.setBackgroundResource(R.drawable.btn_bg_false);
					} else {
						mDataBinding.login.setBackgroundResource(R.drawable.btn_bg);
					}
				}
			}
		});
		//密码改变时
		mDataBinding.etPsw.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {

				if (TextUtils.isEmpty(mDataBinding.etPsw.getText().toString())) {
					mDataBinding.ivPsw.setImageResource(R.mipmap.ic_psw_false);
					mDataBinding.login.setBackgroundResource(R.drawable.btn_bg_false);
				} else {
					mDataBinding.ivPsw.setImageResource(R.mipmap.ic_psw_true);
					if (TextUtils.isEmpty(mDataBinding.etPhone.getText().toString())) {
						mDataBinding.login.setBackgroundResource(R.drawable.btn_bg_false);
					} else {
						mDataBinding.login.setBackgroundResource(R.drawable.btn_bg);
					}
				}
			}
		});
		//是否记住密码
		isRememberPsw = SharedUtils.getBooleanValueDefaultFalse(mContext, ConfigUtils.IS_REMEMBER_PSW_SHARD_KEY);
		// The watchers are registered above before these setText calls, so restored text fires
		// them and the icons and button already match the filled fields.
		if (isRememberPsw) {
			mDataBinding.ivRememberPsw.setImageResource(R.mipmap.ic_agree_psw);
			String username = SharedUtils.getValue(mContext, ConfigUtils.USERNAME_SHARD_KEY);
			String password = SharedUtils.getValue(mContext, ConfigUtils.PSW_SHARD_KEY);
			mDataBinding.etPhone.setText(username);
			mDataBinding.etPsw.setText(password);
		} else {
			mDataBinding.ivRememberPsw.setImageResource(R.mipmap.ic_agree_psw_base);
			String username = SharedUtils.getValue(mContext, ConfigUtils.USERNAME_SHARD_KEY);
			if (!TextUtils.isEmpty(username)) mDataBinding.etPhone.setText(username);
		}

		//是否同意用户协议
		isAgreementState = SharedUtils.getBooleanValueDefaultFalse(mContext, ConfigUtils.AGREEMENT_STATE);
		if (isAgreementState) {
			mDataBinding.ivAgreementFlag.setImageResource(R.mipmap.ic_chose_true);
		} else {
			mDataBinding.ivAgreementFlag.setImageResource(R.mipmap.ic_chose_false);
		}

		//明文加密
		mDataBinding.ivShowPsw.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (isShowPsw) {
					isShowPsw = false;
					mDataBinding.ivShowPsw.setImageResource(R.mipmap.ic_psw_show_false);
					// PasswordTransformationMethod masks the characters, while
					// HideReturnsTransformationMethod shows them as typed.
					mDataBinding.etPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
				} else {
					isShowPsw = true;
					mDataBinding.ivShowPsw.setImageResource(R.mipmap.ic_psw_show);
					mDataBinding.etPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				}
			}
		});
		//记住密码
		mDataBinding.rememberPswLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The change stays in memory only; it is persisted by the login success callback,
				// so abandoning the screen keeps the old stored choice.
				if (isRememberPsw) {
					isRememberPsw = false;
					mDataBinding.ivRememberPsw.setImageResource(R.mipmap.ic_agree_psw_base);
				} else {
					isRememberPsw = true;
					mDataBinding.ivRememberPsw.setImageResource(R.mipmap.ic_agree_psw);
				}
			}
		});
		//同意协议
		mDataBinding.agreementLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (isAgreementState) {
					isAgreementState = false;
					mDataBinding.ivAgreementFlag.setImageResource(R.mipmap.ic_chose_false);
				} else {
					isAgreementState = true;
					mDataBinding.ivAgreementFlag.setImageResource(R.mipmap.ic_chose_true);
				}
				// Unlike the remember flag, the agreement choice is saved on every click, whether
				// or not a login follows.
				SharedUtils.saveBooleanValue(LoginActivity.this, ConfigUtils.AGREEMENT_STATE,
						isAgreementState);
			}
		});
		//用户协议
		mDataBinding.tvUserAgreement.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(mContext, AgreementActivity.class);
				// The extra selects the agreement page: 1 here, 2 for the privacy link below.
				intent.putExtra("agreementType", 1);
				startActivity(intent);
			}
		});
		//隐私协议
		mDataBinding.tvPersonalAgreement.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent personalAgreementInt = new Intent(mContext, AgreementActivity.class);
				personalAgreementInt.putExtra("agreementType", 2);
				startActivity(personalAgreementInt);
			}
		});
	}

	@Override
	protected void initData() {
		//点击登录
		mDataBinding.login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Checks run in order: the missing agreement gives a toast, empty fields give the
				// inline warning, and only when all pass is login called with the current text.
				if (!isAgreementState) {
					ToastUtil.showShortMessage(mContext, "请阅读并同意用户和隐私协议");
					return;
				}
				if (TextUtils.isEmpty(mDataBinding.etPhone.getText().toString())) {
					mDataBinding.warningMsg.setText("手机号不可为空");
					mDataBinding.warningMsg.setVisibility(View.VISIBLE);
					return;
				}
				if (TextUtils.isEmpty(mDataBinding.etPsw.getText().toString())) {
					mDataBinding.warningMsg.setText("密码不可为空");
					mDataBinding.warningMsg.setVisibility(View.VISIBLE);
					return;
				}
				login(mDataBinding.etPhone.getText().toString(), mDataBinding.etPsw.getText().toString());
			}
		});
	}

	//    第一次进入 展示协议提示
	public void showAgreementDialog() {
		// The flag is cleared before the dialog appears, so it is not shown again on the next
		// launch whichever button the user picks.
		SharedUtils.saveBooleanValue(mContext, ConfigUtils.IS_FIRST_SHARD_KEY, false);
		if (agreementDialog == null) agreementDialog = new AgreementDialog();
		// isAdded stops the same fragment instance from being shown twice.
		if (!agreementDialog.isAdded()) {
			agreementDialog.setmContext(this);
			agreementDialog.setOnAgreementHintDialogClickListener(new AgreementDialog.OnAgreementHintDialogClickListener() {
				@Override
				public void onCancelAndExit() {
					// Cancelling closes the login screen instead of just the dialog.
					finish();
				}

				@Override
				public void onAgreeAndContinue() {
					agreementDialog.dismiss();
				}
			});
			agreementDialog.show(getSupportFragmentManager(), "LoginActivity.java");
		}
	}

	//登录接口
	public void login(final String userName, final String passWord) {
		// The literal "password" is sent as the third argument next to the entered credentials.
		Call<Token> call = mApi.login(userName, passWord, "password");
		// The callback receives the call, this activity, true and the text "正在登录".
		call.enqueue(new ResponseCallBack<Token>(call, LoginActivity.this, true, "正在登录") {
			@Override
			public void onSuccess(Response<Token> response) {
				Token token = response.body();
				// A successful response with an empty access_token is treated as a rejection, and
				// the server's message is shown instead.
				if (!TextUtils.isEmpty(token.access_token)) {
					SharedUtils.saveKeyValue(mContext, ConfigUtils.TOKEN_SHARD_KEY, token.access_token);
					SharedUtils.saveKeyValue(mContext, ConfigUtils.REFRESH_TOKEN_SHARD_KEY,
							token.getRefresh_token());
					SharedUtils.saveKeyValue(mContext, ConfigUtils.USERNAME_SHARD_KEY, userName);
					// With remembering off, the stored password is overwritten with "" and the
					// flag set to false, so initView later restores only the username.
					if (isRememberPsw) {
						SharedUtils.saveKeyValue(mContext, ConfigUtils.PSW_SHARD_KEY, passWord);
						SharedUtils.saveBooleanValue(mContext, ConfigUtils.IS_REMEMBER_PSW_SHARD_KEY, true);
					} else {
						SharedUtils.saveKeyValue(mContext, ConfigUtils.PSW_SHARD_KEY, "");
						SharedUtils.saveBooleanValue(mContext, ConfigUtils.IS_REMEMBER_PSW_SHARD_KEY, false);
					}
					// The main screen opens only after the token is saved, which is the same key
					// initView checks for auto-login.
					startActivity(new Intent(mContext, MainActivity2.class));
					finish();
				} else {
					mDataBinding.warningMsg.setText(token.message);
					mDataBinding.warningMsg.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onField() {
				// Shows a fixed wrong-credentials message instead of any server text.
				mDataBinding.warningMsg.setText("用户名或密码错误");
				mDataBinding.warningMsg.setVisibility(View.VISIBLE);
			}
		});
	}

	//1. 获取主布局 2. 获取需要移动的View（例手机号那个布局）
	public void addLayoutListener(final View root, final View subView) {
		root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				Rect r = new Rect();
				//r will be populated with the coordinates of your view that area still visible.
				root.getWindowVisibleDisplayFrame(r);
				// Example: a root view 2340 px tall and a visible bottom of 1500 give 840, which
				// is over 200 and is treated as the keyboard being open.
				int heightDiff = root.getRootView().getHeight() - r.bottom; // 根布局高度与可见区域的高度差
				if (heightDiff > 200) {
					// Continuing the example, a root bottom of 2200, a subView bottom of 1900 and
					// a 130 px navigation bar give 840 - 300 - 130 = 410, so the subView's content
					// scrolls up 410 px.
					int height = heightDiff - (root.getBottom() - subView.getBottom()) - getNavigationBarHeight(root.getContext());  // 计算高度 键盘高度-（根布局高度-Button底部高度）
					if (height > 0) {
						subView.scrollTo(0, height);
					}
				} else {
					// When the difference is 200 or less, the scroll resets so the content returns
					// to its place.
					subView.scrollTo(0, 0);
				}
			}
		});
	}

	//是否存在虚拟导航栏
	public static boolean checkDeviceHasNavigationBar(Context context) {
		boolean hasNavigationBar = false;
		Resources rs = context.getResources();
		// A zero id means the framework resource was not found, and the result stays false.
		int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
		if (id > 0) {
			hasNavigationBar = rs.getBoolean(id);
		}
		try {
			// SystemProperties is not in the public SDK, so it is reached by reflection; any
			// failure is logged and the resource-based answer is kept.
			Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
			Method m = systemPropertiesClass.getMethod("get", String.class);
			String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
			// The qemu.hw.mainkeys property overrides the resource: "1" means no navigation bar
			// and "0" means one is present, while other values leave the earlier result.
			if ("1".equals(navBarOverride)) {
				hasNavigationBar = false;
			} else if ("0".equals(navBarOverride)) {
				hasNavigationBar = true;
			}
		} catch (Exception e) {
			Log.w("TAG", e);
		}
		return hasNavigationBar;

	}

	//获取虚拟导航栏高度
	public static int getNavigationBarHeight(Context context) {
		Resources resources = context.getResources();
		int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
		//获取NavigationBar的高度
		int height = 0;
		// Height stays 0 when the dimension is missing or no navigation bar is detected, so
		// addLayoutListener subtracts nothing for it.
		if (resourceId > 0 && checkDeviceHasNavigationBar(context)) {
			height = resources.getDimensionPixelSize(resourceId);
		}
		return height;
	}


}
