/*
 * A bottom action sheet offering Take Photo, Choose From Album or cancel. Views are looked up and
 * wired in onCreate, and the window is resized in onStart each time the dialog starts. A chosen
 * option is reported to the listener as its label string before the dialog closes.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.lanlenix.en.R;

public class SetPhotoDialog extends Dialog implements View.OnClickListener{

	private TextView updateView, deleteView, cancelView;
	private OnPhotoOptionListener optionListener;


	/**
	 * The exact strings handed to the listener, including the double space in the second one.
	 */
	private static String updateText = "Take Photo";
	private static String deleteText = "Choose  From Album";

	public SetPhotoDialog(Context context){
		super(context, R.style.AlertDialog);
		setCanceledOnTouchOutside(true);
	}

	private void setupViews(){

	}

	public void setOptionListener(OnPhotoOptionListener l){
		optionListener = l;
	}


	@Override
	public void onClick(View v) {
		// Each option reports its string only when a listener is set; cancel, like any other view,
		// just dismisses the dialog.
		if (v == updateView) {
			if (optionListener != null) {
				optionListener.onOptionSelected(updateText);
			}
		}else if (v == deleteView){
			if (optionListener != null) {
				optionListener.onOptionSelected(deleteText);
			}
		}
		dismiss();
	}


	@Override
	public void onCreate(Bundle save) {
		super.onCreate(save);
		setContentView(R.layout.dialog_setpohto);
		cancelView = findViewById(R.id.tv_dialog_setphoto_cancel);
		updateView = findViewById(R.id.tv_dialog_setphoto_update);
		 deleteView = findViewById(R.id.tv_dialog_setphoto_delete);
		 deleteView.setOnClickListener(this);
		 cancelView.setOnClickListener(this);
		 updateView.setOnClickListener(this);
		 setupViews();
	}



	@Override
	public void onStart() {
		super.onStart();
		// Applied on every start: full width, content height, anchored at the bottom.
		Window window = getWindow();
		if(window != null){
			WindowManager.LayoutParams params = window.getAttributes();
			params.width = ViewGroup.LayoutParams.MATCH_PARENT;
			params.height =  ViewGroup.LayoutParams.WRAP_CONTENT;
			params.gravity = Gravity.BOTTOM;
			window.setAttributes(params);
		}
	}


	public interface OnPhotoOptionListener{
		void onOptionSelected(String option);
	}
}
