package galvavo.com.gkw.activity;

import android.os.Bundle;

import galvavo.com.gkw.R;
import galvavo.com.gkw.base.BaseActivity;

/**
 * 用户协议: the user agreement that the register and phone-binding screens open. The layout shows
 * the text (R.string.agreement_text) under the title bar; the title bar's back button closes it.
 */
public class ActAgreement extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_agreement);
        initTitleBar();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        titleCenterTitle.setText(getString(R.string.agreement_title));
    }
}
