package com.valmeno.flash.alert.on.call;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.norvetra.alert.R;

/**
 * Shows three checkboxes that choose the ringer modes (silent, normal, vibrate) in which calls and
 * messages flash the torch. Each box is stored in "MYPREFS" under "silent", "ring" or "vibrate" as
 * "yes" or "no", and CallFlash and SMSFlash read those same keys. onCreate restores the boxes from
 * storage and then attaches the listener, and onCheckedChanged writes and commits each change at
 * once.
 */
public class SelectModeActivity extends Activity implements CompoundButton.OnCheckedChangeListener
{
	private CheckBox silent;
	private CheckBox ring;
	private CheckBox vibrate;
	private SharedPreferences sharedPreferences;
	/**
	 * One editor serves every change; each change is committed straight away, so the receivers
	 * read current values on their next broadcast.
	 */
	private SharedPreferences.Editor editor;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_mode);

		setActionBar();

		sharedPreferences=getSharedPreferences("MYPREFS", Context.MODE_PRIVATE);
		editor=sharedPreferences.edit();

		silent=(CheckBox)findViewById(R.id.checksilent);
		// The normal-mode box is stored under "ring", which the receivers read for
		// RINGER_MODE_NORMAL.
		ring=(CheckBox)findViewById(R.id.checkNormal);
		vibrate=(CheckBox)findViewById(R.id.checkVibrate);
		// Boxes are restored before the listeners are attached, so restoring the saved state does
		// not write anything back.
		setDefaultButtonChecked();
		silent.setOnCheckedChangeListener(this);
		ring.setOnCheckedChangeListener(this);
		vibrate.setOnCheckedChangeListener(this);
	}

	/**
	 * Inflates a custom action bar view with this screen's heading over the heading bitmap. The
	 * default title is hidden with empty styled text, and the up arrow is enabled so that
	 * onOptionsItemSelected can close the screen.
	 */
	private void setActionBar(){

		ActionBar bar = getActionBar();
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.actionbar_layout,null);
		TextView heading=(TextView)view.findViewById(R.id.heading);
		heading.setText(R.string.title_activity_select_mode);

		Bitmap bMap = BitmapFactory.decodeResource(getResources()
				, R.drawable.heading);

		BitmapDrawable actionBarBackground = new BitmapDrawable(getResources(),bMap);


			bar.setBackgroundDrawable(actionBarBackground);


		bar.setTitle((Html.fromHtml("<font color='#00000000'></font>")));
		bar.setCustomView(view);
		bar.setDisplayShowHomeEnabled(true);
		bar.setDisplayShowCustomEnabled(true);
		bar.setDisplayHomeAsUpEnabled(true);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) 
		{
		// The up arrow finishes the screen and returns to the home screen; other items go straight
		// to super.
		case android.R.id.home:
			this.finish();
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Any stored value other than "yes", including a missing key, leaves the box unchecked.
	 */
	private void setDefaultButtonChecked()
	{
		if(sharedPreferences.getString("silent", "").equals("yes"))
		{
			silent.setChecked(true);
		}
		else
			silent.setChecked(false);
		if(sharedPreferences.getString("ring", "").equals("yes"))
		{
			ring.setChecked(true);
		}
		else
			ring.setChecked(false);
		if(sharedPreferences.getString("vibrate", "").equals("yes"))
		{
			vibrate.setChecked(true);
		}
		else
			vibrate.setChecked(false);
	}
	@Override
	public void onCheckedChanged(CompoundButton chck, boolean isChecked)
	{
		switch (chck.getId())
		{
		case R.id.checksilent:
			if(isChecked)
				editor.putString("silent", "yes");
			else
				editor.putString("silent", "no");
			// commit writes synchronously, so the value is on disk before the next broadcast can
			// read it.
			editor.commit();
			break;
		case R.id.checkNormal:
			if(isChecked)
				editor.putString("ring", "yes");
			else
				editor.putString("ring", "no");
			editor.commit();
			break;
		case R.id.checkVibrate:
			if(isChecked)
				editor.putString("vibrate", "yes");
			else
				editor.putString("vibrate", "no");
			editor.commit();
			break;
		// Other ids have no key of their own; this branch only commits what is already pending.
		default:
			editor.commit();
			break;
		}

	}
}
