/*
 * Shows the third guide image in the first guide page's layout, swapping in its own drawable, and
 * hands ActMain to toActivity when the image is tapped.
 */
package galvavo.com.gkw.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import galvavo.com.gkw.R;
import galvavo.com.gkw.activity.ActMain;
import galvavo.com.gkw.base.BaseFragment;

public class GuidePageFragment3 extends BaseFragment {

  @BindView(R.id.pager_cout)
  ImageView pagerCout;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.act_guide_page_fragment1, container, false);
    // pagerCout is null until this bind assigns it, so the drawable and click listener below must
    // come after it.
    ButterKnife.bind(this, view);
    // mContext comes from BaseFragment and has to be set by the time the view is created for
    // getDrawable to resolve the image.
    pagerCout.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.yindaoye3));
    pagerCout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        toActivity(ActMain.class);
      }
    });

    return view;
  }

}
