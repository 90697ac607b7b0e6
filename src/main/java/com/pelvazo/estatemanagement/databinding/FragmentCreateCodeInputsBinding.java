/*
 * Holds typed references to the views of the fragment_create_code_inputs layout, whose root is a
 * ScrollView. inflate builds the view tree and hands it to bind, which looks up each required view
 * by id and fails at once, naming the id, if one is absent. Every field is therefore final and
 * non-null once an instance exists.
 */
package com.pelvazo.estatemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import com.pelvazo.estatemanagement.R;

/**
 * View binding of layout fragment_create_code_inputs, written as the view-binding compiler writes
 * it (there is no Gradle build here to generate it): one field per view with an id that
 * InputCodeFragment uses.
 */
public final class FragmentCreateCodeInputsBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot for the fragment to show.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final Button btnSelectContact;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPhoneNumber;

  @NonNull
  public final EditText editSurname;

  @NonNull
  public final SwitchCompat multiUseSwitch;

  @NonNull
  public final TextView txtFromDate;

  @NonNull
  public final TextView txtToDate;

  @NonNull
  public final Spinner visitorType;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentCreateCodeInputsBinding(@NonNull ScrollView rootView, @NonNull Button btnCreate,
      @NonNull Button btnSelectContact, @NonNull EditText editName,
      @NonNull EditText editPhoneNumber, @NonNull EditText editSurname,
      @NonNull SwitchCompat multiUseSwitch, @NonNull TextView txtFromDate,
      @NonNull TextView txtToDate, @NonNull Spinner visitorType) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.btnSelectContact = btnSelectContact;
    this.editName = editName;
    this.editPhoneNumber = editPhoneNumber;
    this.editSurname = editSurname;
    this.multiUseSwitch = multiUseSwitch;
    this.txtFromDate = txtFromDate;
    this.txtToDate = txtToDate;
    this.visitorType = visitorType;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateCodeInputsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but without attaching still takes the root's layout params from
    // parent; parent must be non-null when attachToParent is true, or addView can't be called.
    View root = inflater.inflate(R.layout.fragment_create_code_inputs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateCodeInputsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that missing reports the view that was not found;
    // checks run in this order, so only the first absent view is named.
    int id = R.id.btn_create;
    Button btnCreate = rootView.findViewById(id);
    if (btnCreate == null) {
      return missing(rootView, id);
    }
    id = R.id.btn_select_contact;
    Button btnSelectContact = rootView.findViewById(id);
    if (btnSelectContact == null) {
      return missing(rootView, id);
    }
    id = R.id.editName;
    EditText editName = rootView.findViewById(id);
    if (editName == null) {
      return missing(rootView, id);
    }
    id = R.id.editPhoneNumber;
    EditText editPhoneNumber = rootView.findViewById(id);
    if (editPhoneNumber == null) {
      return missing(rootView, id);
    }
    id = R.id.editSurname;
    EditText editSurname = rootView.findViewById(id);
    if (editSurname == null) {
      return missing(rootView, id);
    }
    id = R.id.multi_use_switch;
    SwitchCompat multiUseSwitch = rootView.findViewById(id);
    if (multiUseSwitch == null) {
      return missing(rootView, id);
    }
    id = R.id.txtFromDate;
    TextView txtFromDate = rootView.findViewById(id);
    if (txtFromDate == null) {
      return missing(rootView, id);
    }
    id = R.id.txtToDate;
    TextView txtToDate = rootView.findViewById(id);
    if (txtToDate == null) {
      return missing(rootView, id);
    }
    id = R.id.visitor_type;
    Spinner visitorType = rootView.findViewById(id);
    if (visitorType == null) {
      return missing(rootView, id);
    }
    // The cast needs the layout's root to be a ScrollView; any other root makes bind throw
    // ClassCastException.
    return new FragmentCreateCodeInputsBinding((ScrollView) rootView, btnCreate, btnSelectContact,
        editName, editPhoneNumber, editSurname, multiUseSwitch, txtFromDate, txtToDate, visitorType);
  }

  /**
   * Always throws, never returns; the return type only lets bind write return missing(...). The
   * message carries the full resource name, of the form package:id/name.
   */
  private static FragmentCreateCodeInputsBinding missing(View rootView, int id) {
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
