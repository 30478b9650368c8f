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
import android.widget.SeekBar;
import android.widget.TextView;

import com.norvetra.alert.R;

/**
 * Controls flashing for messages: a checkbox stored as "sms" ("yes" or "no") and a seek bar stored
 * raw as "seeksms", and SMSFlash reads both. onCreate restores the checkbox before attaching its
 * listener and loads the saved bar value (default "50"). Each change is committed immediately, so
 * the next broadcast sees it. The action bar setup and up-arrow handling match the other settings
 * screens.
 */
public class SpeedTimeActivity extends Activity implements CompoundButton.OnCheckedChangeListener,SeekBar.OnSeekBarChangeListener
{
	private CheckBox sms;
	private SeekBar smsAmount;
	private SharedPreferences sharedPreferences;
	private SharedPreferences.Editor editor;
	private TextView smsShow;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_speed_time);

		setActionBar();

		sharedPreferences=getSharedPreferences("MYPREFS", Context.MODE_PRIVATE);
		editor=sharedPreferences.edit();
		sms=(CheckBox)findViewById(R.id.checkMsg);
		// The box is restored before its listener is attached, so loading the saved state triggers
		// no write.
		setDefaultButtonChecked();
		sms.setOnCheckedChangeListener(this);
		smsAmount=(SeekBar)findViewById(R.id.seek_sms);
		// This listener is attached before setProgress, so a restored value that differs from the
		// bar's current progress goes through onProgressChanged. That call rewrites the label and
		// commits "seeksms" again.
		smsAmount.setOnSeekBarChangeListener(this);
		smsShow=(TextView)findViewById(R.id.tv_sms_rate);
		String value=sharedPreferences.getString("seeksms", "50");
		// Shows the raw stored value at first, such as "50"; onProgressChanged then replaces it
		// with the converted count.
		smsShow.setText(value);
		smsAmount.setProgress(Integer.parseInt(value));

	}

	/**
	 * Uses the same custom heading view and heading bitmap as the other settings screens, with
	 * this screen's title and the up arrow enabled.
	 */
	private void setActionBar(){

		ActionBar bar = getActionBar();
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.actionbar_layout,null);
		TextView heading=(TextView)view.findViewById(R.id.heading);
		heading.setText(R.string.title_activity_speed_time);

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
		// The up arrow closes this screen; other items go straight to super.
		case android.R.id.home:
			this.finish();
		}
		return super.onOptionsItemSelected(item);
	}

	private void setDefaultButtonChecked()
	{
		// Anything other than "yes", including a missing key, shows the box unchecked, which
		// matches how SMSFlash treats the key.
		if(sharedPreferences.getString("sms", "").equals("yes"))
		{
			sms.setChecked(true);
		}
		else
			sms.setChecked(false);
	}
	@Override
	public void onCheckedChanged(CompoundButton chck, boolean isChecked)
	{
		switch (chck.getId())
		{
		case R.id.checkMsg:
			if(isChecked)
				editor.putString("sms", "yes");
			else
				editor.putString("sms", "no");
			// The switch is committed at once, so a message that arrives next already sees the new
			// choice.
			editor.commit();
			break;
		// No other view uses this listener; this branch only commits pending edits.
		default:
			editor.commit();
			break;
		}

	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		switch (seekBar.getId())
		{
		case R.id.seek_sms:
			// The label shows progress/10, the blink count SMSFlash uses: 50 shows "5" and gives
			// 10 on/off steps.
			smsShow.setText(String.valueOf(progress/10));
			// The raw progress is stored, and SMSFlash divides it by 10 itself.
			editor.putString("seeksms", String.valueOf(progress));
			editor.commit();
			break;
		}
	}

	/**
	 * Required by the listener interface; nothing needs doing when a drag starts or stops.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar)
	{
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) 
	{
	}
}
