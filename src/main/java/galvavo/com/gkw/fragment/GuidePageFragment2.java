package galvavo.com.gkw.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import galvavo.com.gkw.R;
import galvavo.com.gkw.base.BaseFragment;

/**
 * 引导页第二页: page 2 of ActGuidePage, a full-screen image (yindaoye2). Unlike GuidePageFragment3 it
 * has no click; only the last page goes on to ActMain.
 */
public class GuidePageFragment2 extends BaseFragment {

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // The layout's ImageView shows the page's image by itself.
    return inflater.inflate(R.layout.guide_page_2, container, false);
  }

}
