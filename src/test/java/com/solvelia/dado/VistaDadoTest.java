/*
 * The touch test fires ACTION_DOWN events at a launched activity's board. It reads the private
 * SoundPool of the view's GestorSonido to see whether the roll sound played. The placement test
 * calls ajusta_posicion directly with anchop and altop set by hand. It reuses one die for every
 * case and compares its position and square side with a table.
 */
package com.solvelia.dado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;

/** The roll on a touch, and where the board places each die. */
@RunWith(RobolectricTestRunner.class)
public class VistaDadoTest {

    private static void tocar(VistaDado vista, float x, float y) {
        // The event's down time and event time are both now, and meta state 0 means no modifier
        // keys.
        long ahora = SystemClock.uptimeMillis();
        vista.dispatchTouchEvent(MotionEvent.obtain(ahora, ahora, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    @Test
    public void tocar_un_dado_lo_tira_con_sonido() throws Exception {
        VistaDado vista = InicioDadoTest.vista(InicioDadoTest.lanzar());
        Graf_Dado dado = InicioDadoTest.dados(vista).get(0);
        // sndPool is private in GestorSonido, so reflection reaches the SoundPool whose
        // Robolectric shadow records each playback.
        Field campo = GestorSonido.class.getDeclaredField("sndPool");
        campo.setAccessible(true);
        ShadowSoundPool sonido = shadowOf((SoundPool) campo.get(vista.sonido));

        // A touch one pixel left of the die's left edge misses, so there is no roll and no sound.
        tocar(vista, (float) dado.getPosX() - 1, (float) dado.getPosY());
        assertFalse(dado.isMoviendo());
        assertFalse(sonido.wasResourcePlayed(R.raw.roll));

        // A touch at the die's centre hits it, so it starts moving and plays the roll sound once.
        tocar(vista, (float) dado.getPosX() + dado.getAncho() / 2f, (float) dado.getPosY() + dado.getAlto() / 2f);
        assertTrue(dado.isMoviendo());
        assertTrue(sonido.wasResourcePlayed(R.raw.roll));
        assertEquals(0, sonido.getResourcePlaybacks(R.raw.roll).get(0).loop); // suena una vez

        // Se adelanta el final de la tirada en vez de esperar 2100 ms
        dado.setComienzo_tirada(System.currentTimeMillis() - 2200);
        // Nothing in the test calls the update that ends the roll, so it waits for the board to do
        // so.
        InicioDadoTest.esperar(() -> !dado.isMoviendo());
        assertTrue(dado.getValor() >= 1 && dado.getValor() <= 6);
    }

    @Test
    public void ajusta_posicion_para_1_a_6_dados() {
        // The view is built with no attributes and outside any activity. Its Dados list already
        // holds a die, which every case below reuses.
        VistaDado vista = new VistaDado(RuntimeEnvironment.getApplication(), null);
        // anchop and altop stand as the view's width and height here, 500 by 900.
        vista.anchop = 500;
        vista.altop = 900;
        // total, n, x, y, lado
        int[][] esperado = {
            {1, 1, 10, 200, 480},
            {2, 1, 30, 10, 440}, {2, 2, 30, 450, 440},
            {3, 1, 10, 130, 240}, {3, 2, 260, 130, 240}, {3, 3, 130, 450, 240},
            {4, 1, 10, 130, 240}, {4, 2, 260, 130, 240}, {4, 3, 10, 450, 240}, {4, 4, 260, 450, 240},
            {5, 1, 10, 10, 235}, {5, 2, 255, 10, 235}, {5, 3, 10, 245, 235}, {5, 4, 255, 245, 235},
            {5, 5, 133, 480, 235},
            {6, 1, 10, 10, 235}, {6, 2, 255, 10, 235}, {6, 3, 10, 245, 235}, {6, 4, 255, 245, 235},
            {6, 5, 10, 480, 235}, {6, 6, 255, 480, 235},
        };
        // In this tall view the side comes from the width. With four dice the sides are 240, so
        // the second column sits at x = 10 + 240 + 10 = 260. With five or six dice the sides are
        // 235, and the rows sit at y 10, 245 and 480, each one side lower.
        for (int[] e : esperado) {
            Graf_Dado dado = vista.Dados.get(0);
            vista.ajusta_posicion(dado, e[1], e[0]);
            String caso = e[0] + " dados, n=" + e[1];
            assertEquals(caso, e[2], (int) dado.getPosX());
            assertEquals(caso, e[3], (int) dado.getPosY());
            assertEquals(caso, e[4], dado.getAncho());
            assertEquals(caso, e[4], dado.getAlto());
        }

        // Fuera de 1 a 6 el dado queda como estaba
        vista.ajusta_posicion(vista.Dados.get(0), 1, 7);
        // The die still holds its place from the last case, 6 of 6, at x 255 and y 480.
        assertEquals(255, (int) vista.Dados.get(0).getPosX());
        assertEquals(480, (int) vista.Dados.get(0).getPosY());

        // En una vista baja manda el alto, para que la tercera fila quepa
        vista.altop = 400;
        vista.ajusta_posicion(vista.Dados.get(0), 6, 6);
        // The side shrinks to 123, so the third row starts at y = 10 + 2 × 123 = 256.
        assertEquals(123, vista.Dados.get(0).getAncho());
        assertEquals(256, (int) vista.Dados.get(0).getPosY());

        // En una vista alta manda el ancho, para que las dos columnas quepan
        vista.altop = 1200;
        vista.ajusta_posicion(vista.Dados.get(0), 6, 6);
        // The side returns to 235, and the second column sits at x = 10 + 235 + 10 = 255.
        assertEquals(235, vista.Dados.get(0).getAncho());
        assertEquals(255, (int) vista.Dados.get(0).getPosX());
    }
}
