/*
 * Each test builds a fresh Graf_Dado on a plain View and checks its rules through its setters and
 * getters alone. A roll is simulated by moving its start time back rather than waiting. Painting
 * is checked by counting the bitmap calls made on a Canvas subclass that draws nothing.
 */
package com.solvelia.dado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules of one die: the roll's timing, where a touch lands and how many pips are drawn. */
@RunWith(RobolectricTestRunner.class)
public class GrafDadoTest {

    private final Context contexto = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test instance for each method, so every test starts from a die of type 1
     * built with the vacio drawable.
     */
    private final Graf_Dado dado =
            new Graf_Dado(new View(contexto), contexto.getResources().getDrawable(R.drawable.vacio), contexto, 1);

    /** Counts the images that a die paints. */
    static class Lienzo extends Canvas {
        int imagenes;

        /**
         * None of the three overloads calls super, so nothing is drawn and each call only adds one
         * to the count.
         */
        @Override
        public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
            imagenes++;
        }

        @Override
        public void drawBitmap(Bitmap bitmap, Rect src, RectF dst, Paint paint) {
            imagenes++;
        }

        @Override
        public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
            imagenes++;
        }
    }

    @Test
    public void actualiza_valor_solo_cambia_durante_la_tirada() {
        // The value 9 lies outside 1 to 6, so any roll would show. With no roll started,
        // actualiza_valor leaves the value as it is and the die is not moving.
        dado.setValor(9);
        dado.actualiza_valor();
        assertEquals(9, dado.getValor());
        assertFalse(dado.isMoviendo());

        dado.nueva_tirada();
        // Moving the start back by 1000 ms puts the die in the middle of its roll, so it still
        // moves. The 2200 ms below is past the roll's end, which stops the die, clears the start
        // to 0 and leaves a value from 1 to 6.
        dado.setComienzo_tirada(System.currentTimeMillis() - 1000);
        dado.actualiza_valor();
        assertTrue(dado.isMoviendo());

        dado.setComienzo_tirada(System.currentTimeMillis() - 2200);
        dado.actualiza_valor();
        assertFalse(dado.isMoviendo());
        assertEquals(0, dado.getComienzo_tirada());
        assertTrue(dado.getValor() >= 1 && dado.getValor() <= 6);
    }

    @Test
    public void toca_dado_cuenta_los_bordes() {
        // The die covers x 10 to 110 and y 20 to 70. Both edges count as a hit, and one pixel past
        // any edge misses.
        dado.setPosX(10);
        dado.setPosY(20);
        dado.setAncho(100);
        dado.setAlto(50);
        assertTrue(dado.toca_dado(10, 20));
        assertTrue(dado.toca_dado(110, 70));
        assertFalse(dado.toca_dado(9, 20));
        assertFalse(dado.toca_dado(10, 19));
        assertFalse(dado.toca_dado(111, 70));
        assertFalse(dado.toca_dado(110, 71));
    }

    @Test
    public void pintar_valor_dibuja_un_punto_por_valor_y_una_imagen_en_los_otros_tipos() {
        dado.setAncho(214);
        for (int valor = 1; valor <= 6; valor++) {
            Lienzo lienzo = new Lienzo();
            dado.setValor(valor);
            dado.pintar_valor(lienzo, 100, 100);
            // For type 1, value v paints v images, one per pip, so value 4 gives 4.
            assertEquals("valor " + valor, valor, lienzo.imagenes);
        }
        // The value is still 6 from the loop above, yet types 4 and 6 paint a single image.
        for (int tipo : new int[] {4, 6}) {
            Lienzo lienzo = new Lienzo();
            dado.setTipo(tipo);
            dado.pintar_valor(lienzo, 100, 100);
            assertEquals("tipo " + tipo, 1, lienzo.imagenes);
        }
    }
}
