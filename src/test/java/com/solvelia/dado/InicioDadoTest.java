/*
 * These tests launch Inicio_dado under Robolectric, drive it through menu clicks, and check three
 * things: the static num_dados, tipo_dados and color_dados, the "dado" preferences, and the
 * VistaDado's Dados list. The statics change at once on a click, but the view's list follows only
 * when the board's own thread catches up. So tests poll with esperar and read copies made by
 * dados() instead of the live list. Shared helpers here are also used by VistaDadoTest.
 */
package com.solvelia.dado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.solvelia.dado.databinding.LayInicioDadoBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;

/** The jobs that go through Inicio_dado: start, menu choices, saved choices and view binding. */
@RunWith(RobolectricTestRunner.class)
public class InicioDadoTest {

    /**
     * setup() takes the activity through create, start, resume and visible, so the board view is
     * laid out before a test reads it.
     */
    static Inicio_dado lanzar() {
        return Robolectric.buildActivity(Inicio_dado.class).setup().get();
    }

    /** The board's thread changes the dice list on its own: wait for it, with a bound. */
    static void esperar(BooleanSupplier condicion) throws InterruptedException {
        // Polls up to 500 times at 10 ms apart, about five seconds, before failing the test.
        for (int i = 0; i < 500; i++) {
            if (condicion.getAsBoolean()) return;
            Thread.sleep(10);
        }
        fail("el tablero no llegó a lo esperado");
    }

    static VistaDado vista(Inicio_dado actividad) {
        return actividad.findViewById(R.id.VistaDado);
    }

    static ArrayList<Graf_Dado> dados(VistaDado vista) {
        // Copies the list so a test can iterate it while the board's thread changes the original.
        return new ArrayList<Graf_Dado>(vista.Dados);
    }

    @Test
    public void arranque_muestra_los_dados_guardados() throws Exception {
        // Three dice are saved under "num" in the "dado" preferences before launch, so the board
        // must reach three dice.
        RuntimeEnvironment.getApplication().getSharedPreferences("dado", 0).edit().putInt("num", 3).commit();
        ActivityController<Inicio_dado> control = Robolectric.buildActivity(Inicio_dado.class).setup();
        Inicio_dado actividad = control.get();
        VistaDado vista = vista(actividad);

        assertSame(actividad.findViewById(R.id.tablero), vista.getParent());
        esperar(() -> vista.Dados.size() == 3);
        for (Graf_Dado dado : dados(vista)) {
            assertTrue(dado.getAncho() > 0 && dado.getAlto() > 0);
            // Every die has a positive size and lies wholly inside the view.
            assertTrue(dado.getPosX() >= 0 && dado.getPosX() + dado.getAncho() <= vista.getWidth());
            assertTrue(dado.getPosY() >= 0 && dado.getPosY() + dado.getAlto() <= vista.getHeight());
        }

        // Runs the main thread's queued work before the toolbar menu is read.
        ShadowLooper.idleMainLooper();
        Menu menu = ((Toolbar) actividad.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
        for (int id : new int[] {R.id.mas, R.id.menos, R.id.tipo, R.id.color}) {
            assertNotNull(menu.findItem(id).getIcon());
        }

        // Al recrear la actividad, como al girar la pantalla, el hilo del tablero viejo acaba
        Field campo = VistaDado.class.getDeclaredField("hilo");
        // The field hilo is private, so it is read by reflection. The join is bounded at 1000 ms,
        // after which the old thread must be dead.
        campo.setAccessible(true);
        Thread hilo = (Thread) campo.get(vista);
        control.recreate();
        hilo.join(1000);
        assertFalse(hilo.isAlive());
    }

    @Test
    public void mas_y_menos_cambian_los_dados_entre_1_y_6() throws Exception {
        Inicio_dado actividad = lanzar();
        VistaDado vista = vista(actividad);

        // One menos from the start leaves 1, and six mas stop at 6 rather than reaching 7, so the
        // count stays between 1 and 6.
        shadowOf(actividad).clickMenuItem(R.id.menos);
        assertEquals(1, Inicio_dado.num_dados);
        for (int i = 0; i < 6; i++) shadowOf(actividad).clickMenuItem(R.id.mas);
        assertEquals(6, Inicio_dado.num_dados);
        // num_dados is already 6, but the view's list only follows when the board's thread catches
        // up, hence the wait.
        esperar(() -> vista.Dados.size() == 6);
        shadowOf(actividad).clickMenuItem(R.id.menos);
        esperar(() -> vista.Dados.size() == 5);

        // Pulsar mas mientras se pinta el tablero: el dado nuevo llega tras el pintado
        vista.onDraw(new Canvas() {
            @Override
            public int save() {
                // onDraw's call to save fires mas in the middle of painting. The 300 ms sleep
                // keeps the paint going while the click is handled. Once num_dados is 6, later
                // calls to save do nothing extra.
                if (Inicio_dado.num_dados == 5) {
                    shadowOf(actividad).clickMenuItem(R.id.mas);
                    try { Thread.sleep(300); } catch (InterruptedException e) { throw new AssertionError(e); }
                }
                return super.save();
            }
        });
        esperar(() -> vista.Dados.size() == 6);
    }

    /** From 2, the item steps up to the last value and then back to 1. */
    private static void vuelve_a_1_tras(Inicio_dado actividad, int item, int ultimo, IntSupplier valor) {
        // This is called after one click has set 2. For a last value of 6, the loop clicks four
        // times (for 3, 4, 5 and 6), then one more click wraps back to 1.
        for (int v = 3; v <= ultimo; v++) shadowOf(actividad).clickMenuItem(item);
        assertEquals(ultimo, valor.getAsInt());
        shadowOf(actividad).clickMenuItem(item);
        assertEquals(1, valor.getAsInt());
    }

    @Test
    public void tipo_recorre_1_a_6_y_los_dados_lo_toman() throws Exception {
        Inicio_dado actividad = lanzar();
        VistaDado vista = vista(actividad);

        shadowOf(actividad).clickMenuItem(R.id.tipo);
        // The first die shows the new type 2 once the board's thread has applied it.
        esperar(() -> dados(vista).get(0).getTipo() == 2);
        vuelve_a_1_tras(actividad, R.id.tipo, 6, () -> Inicio_dado.tipo_dados);
    }

    @Test
    public void color_recorre_1_a_4_y_los_dados_lo_toman() throws Exception {
        Inicio_dado actividad = lanzar();
        VistaDado vista = vista(actividad);
        Graf_Dado dado = dados(vista).get(0);
        // Colour 2 is expected to show the vacio_p drawable. Drawables are compared by
        // ConstantState because each getDrawable call returns its own object.
        Drawable.ConstantState verde = actividad.getResources().getDrawable(R.drawable.vacio_p).getConstantState();

        shadowOf(actividad).clickMenuItem(R.id.color);
        esperar(() -> dado.getDrawable().getConstantState() == verde);
        vuelve_a_1_tras(actividad, R.id.color, 4, () -> Inicio_dado.color_dados);
    }

    @Test
    public void lo_elegido_vuelve_en_un_nuevo_arranque() throws Exception {
        Inicio_dado actividad = lanzar();
        shadowOf(actividad).clickMenuItem(R.id.mas);
        shadowOf(actividad).clickMenuItem(R.id.tipo);
        shadowOf(actividad).clickMenuItem(R.id.color);

        SharedPreferences guardado = actividad.getSharedPreferences("dado", 0);
        // Each menu click stores its new value in the "dado" preferences at once: 2 dice, type 2
        // and colour 2.
        assertEquals(2, guardado.getInt("num", 0));
        assertEquals(2, guardado.getInt("tipo", 0));
        assertEquals(2, guardado.getInt("color", 0));

        // Resetting the statics to 1 means the next launch can only reach 2 by reading the
        // preferences.
        Inicio_dado.num_dados = Inicio_dado.tipo_dados = Inicio_dado.color_dados = 1;
        VistaDado vista = vista(lanzar());
        assertEquals(2, Inicio_dado.num_dados);
        assertEquals(2, Inicio_dado.tipo_dados);
        assertEquals(2, Inicio_dado.color_dados);
        assertEquals(2, vista.Dados.size());
    }

    @Test
    public void la_vinculacion_da_vistadado_y_tablero() {
        LayInicioDadoBinding vinculo =
                LayInicioDadoBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        // The binding's root is the tablero layout, which directly holds VistaDado.
        assertSame(vinculo.getRoot(), vinculo.tablero);
        assertSame(vinculo.tablero, vinculo.VistaDado.getParent());

        try {
            // A plain layout without the VistaDado child makes bind throw a NullPointerException
            // whose message ends with the missing id's resource name.
            LayInicioDadoBinding.bind(new RelativeLayout(RuntimeEnvironment.getApplication()));
            fail();
        } catch (NullPointerException e) {
            assertTrue(e.getMessage().endsWith("com.solvelia.dado:id/VistaDado"));
        }
    }
}
