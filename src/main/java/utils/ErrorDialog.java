/*
 * Shows a modal error dialog with a title, a message and an OK button from the dialog_error
 * layout. show() stores the title, message and optional callback before the fragment is added, and
 * onCreateView copies the title and message into the views. Title and message survive recreation
 * through the saved state bundle, but the callback does not. After a recreation the OK button
 * therefore just dismisses. The dialog shell is a transparent, full-width window that ignores taps
 * outside it.
 */
package utils;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.evsaro.izmirimkart.R;

public class ErrorDialog extends DialogFragment {

  private View dialogView;
  private InformationCallBack callback;
  private String message;
  private String title;
  private static final String logTag = ErrorDialog.class.getSimpleName();

  /**
   * Arguments stay empty; content is supplied only through show().
   */
  public static ErrorDialog newInstance() {
    ErrorDialog frag = new ErrorDialog();
    Bundle args = new Bundle();
    frag.setArguments(args);
    return frag;
  }

  /**
   * Restores the text saved in onSaveInstanceState; on first creation the fields set by show() are
   * kept.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) {
      title = savedInstanceState.getString("title");
      message = savedInstanceState.getString("message");
    }
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("title", title);
    outState.putString("message", message);
  }

  /**
   * The empty RelativeLayout is only placeholder content: DialogFragment replaces it with the view
   * returned by onCreateView. The transparent background lets that layout's own shape show.
   */
  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    final RelativeLayout root = new RelativeLayout(getContext());
    ViewGroup.LayoutParams lParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    root.setLayoutParams(lParams);
    Dialog dialog = new Dialog(getContext());
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(root);
    if (dialog.getWindow() != null) {
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
    dialog.setCanceledOnTouchOutside(false);
    return dialog;
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    dialogView = inflater.inflate(R.layout.dialog_error, container, false);
    TextView textView_title = dialogView.findViewById(R.id.tvInformationDialogTitle);
    textView_title.setText(title);
    TextView textView = dialogView.findViewById(R.id.tvInformationDialogMessage);
    textView.setText(message);
    AppCompatButton button = dialogView.findViewById(R.id.btnInformationDialogOk);
    button.setOnClickListener(this::onOkayClicked);
    return dialogView;
  }

  /**
   * Fields must be set before super.show, because onCreateView reads them once the fragment is
   * attached. The class's simple name serves as the fragment tag.
   */
  public void show(FragmentManager manager, String title, String message, InformationCallBack callBack) {
    this.callback = callBack;
    this.message = message;
    this.title = title;
    super.show(manager, logTag);
  }

  /**
   * Does not dismiss the dialog itself while a callback is set. The callback receives this instance
   * and decides what to do.
   */
  private void onOkayClicked(View view) {
    if (callback == null) {
      dismiss();
      return;
    }
    callback.onInformationOkay(this);
  }

  public interface InformationCallBack {
    void onInformationOkay(ErrorDialog errorDialog);
  }

}
