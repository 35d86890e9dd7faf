/*
 * Hosts the ThirdPartyBindFragment in a single container and passes it the ThirdLoginInfo given to
 * start(). The caller starts this screen for a result under its own request code.
 */
package cn.lanlenix.en.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.account.ThirdPartyBindFragment;

import cn.lanlenix.en.R;
import cn.lanlenix.en.base.BaseActivity;
import cn.lanlenix.en.model.user.ThirdLoginInfo;

import androidx.annotation.Nullable;

public class MeThirdSignActivity extends BaseActivity {

	/**
	 * ThirdLoginInfo travels as a Serializable extra under "thirdLoginInfo", and onCreate reads it
	 * back under that same key.
	 */
	public static void start(Activity activity, ThirdLoginInfo thirdLoginInfo,int requestCode) {
		Intent starter = new Intent(activity, MeThirdSignActivity.class);
		starter.putExtra("thirdLoginInfo", thirdLoginInfo);
		activity.startActivityForResult(starter,requestCode);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fragment_container);
		// Looks the fragment up by tag first so one restored after recreation is reused. Only a
		// newly built fragment gets arguments from the intent and is added.
		ThirdPartyBindFragment thirdPartyBindFragment = (ThirdPartyBindFragment) getSupportFragmentManager().findFragmentByTag("MeThirdSignFragment");
		if (thirdPartyBindFragment == null) {
			thirdPartyBindFragment = new ThirdPartyBindFragment();
			Bundle bundle = new Bundle();
			// Copies the extra unchanged into the fragment's arguments under the same key. If the
			// extra is missing, null is stored.
			bundle.putSerializable("thirdLoginInfo", getIntent().getSerializableExtra("thirdLoginInfo"));
			thirdPartyBindFragment.setArguments(bundle);
			getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, thirdPartyBindFragment, "MeThirdSignFragment").commit();
		}
	}
}
