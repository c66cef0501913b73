/*
 * Builds the views of the lay_inicio_dado layout: inflate creates them and passes the root to
 * bind. bind finds the VistaDado child by id and wraps it with the root, whose RelativeLayout also
 * fills the tablero field.
 */
package com.solvelia.dado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvelia.dado.R;
import com.solvelia.dado.VistaDado;

public final class LayInicioDadoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VistaDado VistaDado;

  @NonNull
  public final RelativeLayout tablero;

  private LayInicioDadoBinding(@NonNull RelativeLayout rootView, @NonNull VistaDado VistaDado,
      @NonNull RelativeLayout tablero) {
    this.rootView = rootView;
    this.VistaDado = VistaDado;
    this.tablero = tablero;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayInicioDadoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayInicioDadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added only through addView below, so parent must not
    // be null when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_inicio_dado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayInicioDadoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing view jump to the error path below, with id still holding
    // the id that was searched for.
    missingId: {
      id = R.id.VistaDado;
      VistaDado VistaDado = ViewBindings.findChildViewById(rootView, id);
      if (VistaDado == null) {
        break missingId;
      }

      // The root itself is the tablero, so this cast throws ClassCastException if the layout root
      // is not a RelativeLayout.
      RelativeLayout tablero = (RelativeLayout) rootView;
      return new LayInicioDadoBinding((RelativeLayout) rootView, VistaDado, tablero);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
