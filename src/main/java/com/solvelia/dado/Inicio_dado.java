/*
 * Activity that loads the dice count, face type and color from the private preferences file dado,
 * each defaulting to 1. It then registers itself with VistaDado and shows the layout. Its options
 * menu changes one setting per tap and saves all three settings at once.
 */
package com.solvelia.dado;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class Inicio_dado extends AppCompatActivity {

    ImageView dado;
    /**
     * Static, so one copy is shared by every instance and by any class in the package.
     */
    static int num_dados=1;
    static int tipo_dados=1;
    static int color_dados=1;
    SharedPreferences settings;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // recuperar datos
        settings = getSharedPreferences("dado", MODE_PRIVATE);

        num_dados = settings.getInt("num", 1);
        tipo_dados = settings.getInt("tipo", 1);
        color_dados = settings.getInt("color", 1);

        // Runs before setContentView, so the activity is registered before any view from the
        // layout is built.
        VistaDado.setPadre(this);

        setContentView(R.layout.lay_inicio_dado);



    }
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.opciones, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        if (id == R.id.mas) {
            // The dice count stays within 1 to 6; a tap past either limit still saves.
            if (num_dados < 6) num_dados++;
            grabar_opciones();
            return true;
        } else if (id == R.id.menos) {
            if (num_dados > 1) num_dados--;
            grabar_opciones();
            return true;
        } else if (id == R.id.tipo) {
            // Type cycles from 1 to 6 and then back to 1; the color below cycles from 1 to 4.
            if (tipo_dados < 6) {
                tipo_dados++;
            } else {
                tipo_dados=1;
            }
            grabar_opciones();
            return true;
        } else if (id == R.id.color) {
            if (color_dados < 4) {
                color_dados++;
            } else {
                color_dados = 1;
            }
            grabar_opciones();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Writes all three keys every time; commit writes synchronously before returning.
     */
    public void grabar_opciones() {
        SharedPreferences.Editor editor = this.settings.edit();
        editor.putInt("num", num_dados); // Storing integer
        editor.putInt("tipo", tipo_dados);
        editor.putInt("color", color_dados);
        // Commit the edits!
        editor.commit();
    }

}
