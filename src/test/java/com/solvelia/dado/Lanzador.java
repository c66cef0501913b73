package com.solvelia.dado;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/**
 * The start: plays the host's part under Robolectric, the stand-in for Android. It launches the
 * manifest's launcher activity up to visible and prints what the board shows. Run it with
 * mvn -B test -Dtest=Lanzador
 */
@RunWith(RobolectricTestRunner.class)
public class Lanzador {

    @Test
    public void arrancar() throws Exception {
        Context contexto = RuntimeEnvironment.getApplication();
        Intent inicio = contexto.getPackageManager().getLaunchIntentForPackage(contexto.getPackageName());
        Class<? extends Activity> clase =
                Class.forName(inicio.getComponent().getClassName()).asSubclass(Activity.class);
        Activity actividad = Robolectric.buildActivity(clase, inicio).setup().get();

        // El hilo del tablero ajusta los dados a lo guardado
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();

        VistaDado vista = actividad.findViewById(R.id.VistaDado);
        ArrayList<Graf_Dado> dados = new ArrayList<Graf_Dado>(vista.Dados);
        System.out.println(actividad.getTitle() + ": " + vista.getWidth() + "x" + vista.getHeight()
                + ", dados " + dados.size() + ", tipo " + Inicio_dado.tipo_dados
                + ", color " + Inicio_dado.color_dados);
        int n = 1;
        for (Graf_Dado dado : dados) {
            System.out.println("dado " + n++ + ": x=" + (int) dado.getPosX() + " y=" + (int) dado.getPosY()
                    + " " + dado.getAncho() + "x" + dado.getAlto() + " valor " + dado.getValor());
        }
    }
}
