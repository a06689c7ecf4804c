package com.landevo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tattoodesign.onbody.tatoophotoeditor.R;

// Dialog that asks the user for a gallery name
public final class GalleryNameDialog extends Dialog {
   EditText nameInput;
   NameSetListener listener;
   private TextView contentView;
   /**
    * Message and name are kept here, so setters called before onCreate still reach the views.
    */
   private String message = "";
   private String name = "";

   public GalleryNameDialog(Activity activity, NameSetListener listener) {
      super(activity, R.style.DialogTheme);
      // Store the given listener
      this.listener = listener;
   }

   /**
    * Views are bound here, so contentView and nameInput stay null until the dialog is created. The
    * setters check for that.
    */
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Inflate the dialog layout
      this.setContentView(R.layout.dialogne_galleryname);
      android.support.c.a.Helpers.setWideWindow(this);
      // Bind the content TextView
      this.contentView = (TextView) this.findViewById(R.id.dialog_content);
      // Bind the error TextView
      TextView errorView = (TextView) this.findViewById(R.id.tvwError);
      // Bind the name input EditText
      this.nameInput = (EditText) this.findViewById(R.id.editText1);
      // Bind the Cancel button
      Button cancelBtn = (Button) this.findViewById(R.id.dialog_negative);
      // Bind the Save button
      Button saveBtn = (Button) this.findViewById(R.id.dialog_positive);
      // Attach listener to Save button
      saveBtn.setOnClickListener(new PositiveNameClickListener(this, errorView));
      // Attach listener to Cancel button: dismisses the dialog
      cancelBtn.setOnClickListener(new CancelClickListener(this));
      // Apply the stored message to the content view
      this.contentView.setText(this.message);
      // Apply the stored pre-fill name to the input field
      this.nameInput.setText(this.name);
      // Allow dismissal by tapping outside the dialog
      this.setCanceledOnTouchOutside(true);
   }

   @Override
   public final void cancel() {
      // Adds nothing beyond Dialog.cancel.
      super.cancel();
   }

   @Override
   public final void dismiss() {
      // Adds nothing beyond Dialog.dismiss.
      super.dismiss();
   }

   // Save the new message and update the content view if already initialized
   public final void setMessage(String newMessage) {
      this.message = newMessage;
      if (this.contentView != null) {
         this.contentView.setText(this.message);
      }
   }

   // Save the new pre-fill name and update the input field if already initialized
   public final void setNameText(String newName) {
      this.name = newName;
      if (this.nameInput != null) {
         this.nameInput.setText(this.name);
      }
   }
}
