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
import android.widget.SeekBar;
import android.widget.TextView;

import com.norvetra.alert.R;

import java.text.DecimalFormat;

/**
 * Sets how many times and how fast the torch blinks for calls, using two seek bars. The amount bar
 * is stored raw as "seekamount" and the interval bar raw as "seekinterval", and CallFlash uses
 * those keys, with SMSFlash also reading the interval. onCreate loads the saved values (defaults
 * "25" and "50") into the bars and labels. onProgressChanged then shows each value in user units
 * and commits the raw progress.
 */
public class SelectTypeActivity extends Activity implements SeekBar.OnSeekBarChangeListener
{
	private SeekBar amount;
	private SeekBar interval;
	private SharedPreferences sharedPreferences;
	private SharedPreferences.Editor editor;
	private TextView amountShow;
	private TextView intervalShow;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_type);

		setActionBar();

		sharedPreferences=getSharedPreferences("MYPREFS", Context.MODE_PRIVATE);
		editor=sharedPreferences.edit();
		amount=(SeekBar)findViewById(R.id.seek_amount);
		interval=(SeekBar)findViewById(R.id.seek_interval);
		// The listeners are attached before setProgress, so restoring a progress that differs from
		// the bar's current value calls onProgressChanged. That call rewrites the label and
		// commits the same value again.
		amount.setOnSeekBarChangeListener(this);
		interval.setOnSeekBarChangeListener(this);
		amountShow=(TextView)findViewById(R.id.tv_amount_rate);
		intervalShow=(TextView)findViewById(R.id.tv_interval);
		String value=sharedPreferences.getString("seekamount", "25");
		// The label first shows the raw stored value, such as "25"; onProgressChanged then
		// replaces it with the converted count.
		amountShow.setText(value);
		amount.setProgress(Integer.parseInt(value));
		value=sharedPreferences.getString("seekinterval", "50");
		intervalShow.setText(value);
		interval.setProgress(Integer.parseInt(value));

	}

	private void setActionBar(){

		ActionBar bar = getActionBar();
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.actionbar_layout,null);
		TextView heading=(TextView)view.findViewById(R.id.heading);
		heading.setText(R.string.title_activity_select_type);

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
		case android.R.id.home:
			this.finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		switch (seekBar.getId())
		{
		case R.id.seek_amount:
			// The label shows progress/5, which is the blink count CallFlash uses: 25 shows "5".
			amountShow.setText(String.valueOf(progress/5));
			editor.putString("seekamount", String.valueOf(progress));
			editor.commit();
			break;
		case R.id.seek_interval:
			DecimalFormat numberFormat = new DecimalFormat("0.0");
			// The label shows progress/100 with one decimal, which is seconds, since CallFlash
			// sleeps progress*10 ms: 50 shows "0.5" and sleeps 500 ms.
			intervalShow.setText(numberFormat.format(progress/100.0));
			// The raw progress is stored, not the shown number, because the receivers do their own
			// scaling.
			editor.putString("seekinterval", String.valueOf(progress));
			editor.commit();
			break;
		}
	}

	/**
	 * Required by the listener interface; the value is already saved on every progress change.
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
