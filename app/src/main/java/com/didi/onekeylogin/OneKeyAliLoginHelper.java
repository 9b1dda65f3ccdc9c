/*
 * Offers one-tap phone login through the gateway auth SDK's PhoneNumberAuthHelper, which is
 * created lazily and shared by every operation here. Callers first check isSupport, then fetch the
 * masked phone number with preGetPhoneInfo or getPhone, which caches it in phoneModel. Login
 * refuses to run until that model exists, then requests a login token and hands it to the
 * LoginCallback. The flags isGettingPhone and isPhoneUse coordinate these steps, and most outcomes
 * are reported as LoginEvent analytics.
 */
package com.didi.onekeylogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.didi.onekeylogin.R;
import com.didi.thirdpartylogin.base.LoginCallback;
import com.didi.thirdpartylogin.base.LoginEvent;
import com.didi.thirdpartylogin.base.onekey.OneKeyCallback;
import com.didi.thirdpartylogin.base.onekey.OneKeyLoginBase;
import com.didi.thirdpartylogin.base.onekey.OneKeyPhoneModel;
import com.mobile.auth.gatewayauth.OnLoginPhoneListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.LoginPhoneInfo;
import com.mobile.auth.gatewayauth.model.TokenRet;

public class OneKeyAliLoginHelper extends OneKeyLoginBase {
	public static final String INIT_SUCCESS_EVENT = "pub_onekey_init_success_bt";
	private static final String STATUS_KEY = "onekeystatus";
	private static final String LOG_PREFIX = "OneKeyAliLoginHelper->";
	private static final String EVER_INIT_FAILURE = "EVER_INIT_FAILURE";

	/**
	 * 请求超时时间
	 */
	private static final int TOKEN_TIMEOUT_MS = 10000;

	private Context appContext;
	/**
	 * Handed to the SDK through setAuthSDKInfo only at the moment the helper is first created.
	 */
	private String authSdkInfo;
	/**
	 * Null until ensureAuthHelper obtains an instance; if getInstance returns null it stays null
	 * and creation is retried on the next call.
	 */
	private PhoneNumberAuthHelper authHelper;
	/**
	 * True once a token has been delivered, marking the cached phone info as spent so the next
	 * login fetches it again; a successful phone fetch resets it to false.
	 */
	private boolean isPhoneUse;
	/**
	 * Receives onComplete after every phone fetch, whether it succeeds or fails, until
	 * clearListener sets it back to null.
	 */
	private OneKeyCallback listener;
	public static final String START_INIT_EVENT = "pub_onekey_start_init_bt";
	public static final String SUPPORT_REASON_EVENT = "pub_onekey_support_reason_bt";
	public static final String GET_RESULT_EVENT = "pub_onekey_get_result_bt";
	private SharedPreferences prefs;

	public OneKeyAliLoginHelper(Context context, String authSdkInfo) {
		this(context, authSdkInfo, false);
	}

	/**
	 * With preFetch true the phone lookup starts at once, which also creates the SDK helper; its
	 * callback is null, so the result is only cached in phoneModel.
	 */
	public OneKeyAliLoginHelper(Context context, String authSdkInfo,
			boolean preFetch) {
		super("");
		appContext = context.getApplicationContext();
		iconRes = R.drawable.one_key_login_image_icon;
		this.authSdkInfo = authSdkInfo;
		this.preFetch = preFetch;
		if (preFetch) {
			preGetPhoneInfo(null);
		}
	}

	/**
	 * The chained constructor may already have started the prefetch, so the custom icon and text
	 * are applied after that request is issued.
	 */
	public OneKeyAliLoginHelper(Context context, String authSdkInfo,
			boolean preFetch, int iconRes, String text) {
		this(context, authSdkInfo, preFetch);
		this.iconRes = iconRes;
		loginText = text;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void login(Activity activity, LoginCallback callback) {
		// A null callback makes login a no-op: no helper is created and no events are reported.
		if (callback == null) {
			return;
		}

		// Login needs a phone model cached by an earlier preGetPhoneInfo or getPhone, and it does
		// not start a fetch here when none exists.
		if (ensureAuthHelper() == null || phoneModel == null) {
			log("mPhoneNumberAuthHelper init failure or mLoginPhoneInfo is null");
			callback.onFailure(new Exception("no auth helper or no phone info"));
			return;
		}

		log("isPhoneUse : " + isPhoneUse);
		// After a token was issued the old phone info counts as used, so it is fetched again and
		// the token is requested only if that fetch succeeds.
		if (isPhoneUse) {
			preGetPhoneInfo(new OneKeyCallback() {
				@Override
				public void onSuccess(OneKeyPhoneModel model) {
					fetchToken(callback);
				}

				@Override
				public void onFailure(String error) {
					callback.onFailure(new Exception("pre get phone failure:"
							+ error));
				}

				@Override
				public void onComplete() {
				}
			});
		} else {
			fetchToken(callback);
		}
	}

	/**
	 * Uses the shared timeout; if the helper cannot be created, the callback is never invoked.
	 */
	private void fetchToken(LoginCallback callback) {
		PhoneNumberAuthHelper helper = ensureAuthHelper();
		if (helper != null) {
			helper.getLoginToken(TOKEN_TIMEOUT_MS, new TokenResultListener() {
				@Override
				public void onTokenSuccess(String token) {
					log("get Token success");
					// The SDK returns JSON text, which is parsed into TokenRet; only a non-empty
					// token counts as success and is passed on with loginType.
					TokenRet tokenRet = JSON.parseObject(token, TokenRet.class);
					if (tokenRet != null
							&& !TextUtils.isEmpty(tokenRet.getToken())) {
						String token1 = tokenRet.getToken();
						if (token1 != null) {
							callback.onSuccess(token1, loginType);
							isPhoneUse = true;
							new LoginEvent(
									"pub_pas_one_click_login_token_ok_sw")
									.add("token_from", 1).report(
											OneKeyAliLoginHelper.this);
						} else {
							callback.onFailure(new Exception("token is empty"));
							new LoginEvent(
									"pub_pas_one_click_login_token_wrg_sw")
									.add("errno", "empty")
									.add("token_from", 1)
									.report(OneKeyAliLoginHelper.this);
						}
					} else {
						callback.onFailure(new Exception("tokenRet is empty"));
					}
				}

				@Override
				public void onTokenFailed(String error) {
					log("get Token failure: " + error);
					callback.onFailure(new Exception("get token failure:"
							+ error));
					// The failure text is also parsed as JSON to pull an error code for the event;
					// when the parse gives null, the code is reported as unKnown.
					TokenRet tokenRet = JSON.parseObject(error, TokenRet.class);
					String errno = tokenRet != null ? tokenRet.getCode()
							: "unKnown";
					new LoginEvent("pub_pas_one_click_login_token_wrg_sw")
							.add("errno", errno).add("token_from", 1)
							.report(OneKeyAliLoginHelper.this);
				}
			});
		}
	}

	/**
	 * Configures the helper only on the first call that gets a non-null instance, setting the SDK
	 * info and turning off the SDK reporter's logger. Every call, including ones that reuse the
	 * cached helper, reports GET_RESULT_EVENT with success or fail.
	 */
	private PhoneNumberAuthHelper ensureAuthHelper() {
		log("getPhoneNumberAuthHelper");
		if (authHelper == null) {
			log("mPhoneNumberAuthHelper init");
			new LoginEvent(START_INIT_EVENT).report(this);
			authHelper = PhoneNumberAuthHelper.getInstance(appContext);
			if (authHelper != null) {
				authHelper.setAuthSDKInfo(authSdkInfo);
				authHelper.getReporter().setLoggerEnable(false);
				log("mPhoneNumberAuthHelper init success");
				new LoginEvent(INIT_SUCCESS_EVENT).report(this);
			}
		}

		new LoginEvent(GET_RESULT_EVENT).add("result",
				authHelper == null ? "fail" : "success").report(this);

		return authHelper;
	}

	/**
	 * When no helper can be created it returns false without checking the environment and reports
	 * noInit as the reason. Otherwise checkEnvAvailable decides, and that boolean is reported
	 * along with a check-ok or check-wrong event.
	 */
	@Override
	public boolean isSupport() {
		boolean isSupport = false;
		PhoneNumberAuthHelper helper = ensureAuthHelper();
		if (helper == null) {
			log("mPhoneNumberAuthHelper init failure");
			new LoginEvent(SUPPORT_REASON_EVENT).add("is_support", "noInit")
					.report(this);
		} else {
			isSupport = helper.checkEnvAvailable();

			log("onekey ali isSupport: " + isSupport);
			new LoginEvent(SUPPORT_REASON_EVENT).add("is_support", isSupport)
					.report(this);

			if (isSupport) {
				new LoginEvent("pub_pas_one_click_login_check_sw")
						.report(OneKeyAliLoginHelper.this);
			} else {
				new LoginEvent("pub_pas_one_click_login_checkwrg_sw")
						.report(OneKeyAliLoginHelper.this);
			}
		}

		return isSupport;
	}

	@Override
	public String getLoginText() {
		return TextUtils.isEmpty(loginText) ? appContext
				.getString(R.string.one_key_login_text) : loginText;
	}

	@Override
	public int getIconRes() {
		return super.getIconRes();
	}

	@Override
	public void preGetPhoneInfo(final OneKeyCallback callback) {
		log("preGetPhoneInfo");
		PhoneNumberAuthHelper helper = ensureAuthHelper();
		// Only one lookup runs at a time: a call made while isGettingPhone is set fails at once
		// instead of waiting, so its callback never sees the pending result.
		if (helper == null || isGettingPhone) {
			log("mPhoneNumberAuthHelper init failure");
			if (callback != null) {
				callback.onFailure("ali phoneNumberAuthHelper is null or isGettingPhone");
			}
		} else {
			isGettingPhone = true;
			helper.getLoginMaskPhone(TOKEN_TIMEOUT_MS,
					new OnLoginPhoneListener() {

						@Override
						public void onGetLoginPhone(LoginPhoneInfo phoneInfo) {
							// The cached model is replaced even when toPhoneModel returns null,
							// and that same value is what the callback receives.
							phoneModel = toPhoneModel(phoneInfo);
							log("preGetPhoneInfo success");
							if (callback != null) {
								callback.onSuccess(phoneModel);
							}

							if (listener != null) {
								listener.onComplete();
							}

							// The busy flag is cleared only after the callbacks, so a callback
							// that calls preGetPhoneInfo again is rejected as still in progress.
							isGettingPhone = false;
							isPhoneUse = false;
							new LoginEvent("pub_one_key_get_phone_result_bt")
									.add("phone_result", "success").report(
											OneKeyAliLoginHelper.this);

							new LoginEvent(
									"pub_one_click_login_prefetch_numberok_sw")
									.add("prefetch_number", 1).report(
											OneKeyAliLoginHelper.this);
						}

						@Override
						public void onGetFailed(String error) {
							log("preGetPhoneInfo fail:" + error);
							if (callback != null) {
								callback.onFailure("ali:" + error);
							}

							if (listener != null) {
								listener.onComplete();
							}

							// On failure isPhoneUse and the cached phoneModel are left as they
							// were, so a model from an earlier success stays usable for login.
							isGettingPhone = false;
							TokenRet tokenRet = JSON.parseObject(error,
									TokenRet.class);
							String errno = tokenRet != null ? tokenRet
									.getCode() : "unKnown";
							new LoginEvent("pub_one_key_get_phone_result_bt")
									.add("phone_result", errno).report(
											OneKeyAliLoginHelper.this);
							new LoginEvent(
									"pub_one_click_login_prefetch_numberwrg_sw")
									.add("errno", errno)
									.add("prefetch_number", 1)
									.report(OneKeyAliLoginHelper.this);
						}
					});
		}
	}

	/**
	 * Maps the SDK phone info to the shared model, deriving the suffix from the vendor; a null
	 * input yields a null model.
	 */
	private OneKeyPhoneModel toPhoneModel(LoginPhoneInfo phoneInfo) {
		OneKeyPhoneModel model = null;
		if (phoneInfo != null) {
			model = new OneKeyPhoneModel(phoneInfo.getPhoneNumber(),
					OneKeyPhoneModel.getSuffix(phoneInfo.getVendor()),
					phoneInfo.getProtocolName(), phoneInfo.getProtocolUrl());
		}
		return model;
	}

	@Override
	public void getPhone(OneKeyCallback callback) {
		// A cached model is returned straight away with no SDK call, even when isPhoneUse marks it
		// as already used.
		if (phoneModel != null) {
			callback.onSuccess(phoneModel);
		} else {
			preGetPhoneInfo(callback);
		}
	}

	@Override
	public boolean hasPhoneInfo() {
		return phoneModel != null;
	}

	@Override
	public void setListener(OneKeyCallback listener) {
		this.listener = listener;
	}

	@Override
	protected void log(String info) {
		super.log(LOG_PREFIX + info);
	}

	@Override
	public String getTag() {
		return "oneKeyAli";
	}

	@Override
	public void clearListener() {
		listener = null;
	}
}
