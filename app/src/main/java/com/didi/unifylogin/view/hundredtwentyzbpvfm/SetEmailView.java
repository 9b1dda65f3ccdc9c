/*
 * Form view contract for setting an email; it reports the email, code, promo and submit texts and
 * shows a SetEmailResponse promo config.
 */
package com.didi.unifylogin.view.hundredtwentyzbpvfm;

import com.didi.unifylogin.base.net.pojo.response.SetEmailResponse;
import com.didi.unifylogin.base.view.contract.BaseFormView;

public interface SetEmailView extends BaseFormView {
    String getPromoText();

    void showPromo(SetEmailResponse.PromoConfig promo);

    String getSubmitText();

    String getEmail();

    String getCodeText();
}
