/*
 * Shows one to six dice on a custom view, sizes and places them to fit the view, and rolls any die
 * the user touches or drags over. The count, type and color come from static fields of
 * Inicio_dado. A background thread, started on the first size change, polls those fields: it adds
 * or removes one die per pass, recolors the dice and updates their values. The thread is
 * interrupted when the view leaves the window. The add, remove, layout, drawing and touch methods
 * synchronize on the view, so the thread and the UI thread do not change or walk the die list at
 * the same time.
 */
package com.solvelia.dado;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;
import java.util.Vector;

public class VistaDado extends View {

    View pantalla;
    RelativeLayout pantallaRelativa;
    /**
     * altop and anchop hold the height and width from the last onSizeChanged and stay zero until
     * it runs, so every position computed by ajusta_posicion depends on that call having happened.
     */
    int altop, anchop, color;
    private Context contexto;
    private Paint p;
    private ThreadDado hilo = new ThreadDado();
    GestorSonido sonido;
    int sonido_dados;
    // Vector de elementos dados
    Vector<Graf_Dado> Dados;
    /**
     * Kept equal to the list size; the worker thread compares it with Inicio_dado.num_dados to
     * decide whether to add or remove a die.
     */
    int total_dados;
    /**
     * Held through a WeakReference so this static field does not keep the activity from being
     * garbage collected.
     */
    private static WeakReference<Activity> padre;

    /**
     * Creates as many dice as Inicio_dado.num_dados asks for, all with the same empty drawable and
     * the current color field; they get no position here, because sizes are only known in
     * onSizeChanged.
     */
    public VistaDado(Context context, AttributeSet attrs) {
        super(context, attrs);
        Drawable vacio;



        vacio = context.getResources().getDrawable(R.drawable.vacio);


        contexto=context;

        sonido = new GestorSonido(contexto);
        // The id returned by load is kept and replayed on every touch that hits a die.
        sonido_dados = sonido.load(R.raw.roll);

        Graf_Dado g_d_aux;
        Dados = new Vector<Graf_Dado>();

        total_dados = Inicio_dado.num_dados;

        for(int i = 1; i <= total_dados; i++){
            g_d_aux = new Graf_Dado(this, vacio, contexto, color);
            Dados.add(g_d_aux);
        }

    }

    /**
     * Never goes above six, matching the six layouts in ajusta_posicion, and relays out every die
     * afterwards because each count has its own size and grid.
     */
    public synchronized void anadir_dado(){

        if(total_dados == 6) return;

        total_dados += 1;
        Graf_Dado g_d_aux;
        Drawable vacio;
        vacio = contexto.getResources().getDrawable(R.drawable.vacio);

        g_d_aux = new Graf_Dado(this, vacio, contexto, color);
        Dados.add(g_d_aux);

        int cont_aux = 1;
        for(Graf_Dado dado : Dados){
            ajusta_posicion(dado, cont_aux, total_dados);
            cont_aux++;
        }
    }

    /**
     * Never goes below one; drops the last die and relays out the rest for the smaller count.
     */
    public synchronized void eliminar_dado(){
        if(total_dados == 1) return;

        total_dados -= 1;

        Dados.remove(Dados.lastElement());

        int cont_aux = 1;
        for(Graf_Dado dado : Dados){
            ajusta_posicion(dado, cont_aux, total_dados);
            cont_aux++;
        }
    }

    public void cambiar_tipo(){
        for(Graf_Dado dado : Dados){
            dado.setTipo(Inicio_dado.tipo_dados);
        }
    }

    public void cambiar_color(){
        color = Inicio_dado.color_dados;
        for(Graf_Dado dado : Dados){
            dado.setColor(color);
            dado.cambiar_color();
        }
    }

    private void salir(){
    }



    /**
     * Sets the size and place of die n, counted from 1, out of total, with 10-pixel margins; a
     * total outside one to six leaves the die as it was. For a 400 by 800 view holding one die,
     * the width is 380 and the die sits at x 10, y (800-400)/2 = 200.
     */
    public void ajusta_posicion(Graf_Dado dado, int n, int total){
        switch (total) {
            case 1:
                dado.setAncho(anchop-20);
                dado.setAlto(dado.getAncho());
                dado.setPosX(10);
                dado.setPosY((altop - anchop )/2);
                break;

            case 2:
                dado.setAncho((altop-20)/2);
                dado.setAlto(dado.getAncho());
                dado.setPosX(anchop/2 - dado.getAncho()/2);
                if(n == 1) dado.setPosY(10);
                else       dado.setPosY((altop-20)/2 + 10);

                break;

            // Each of the three dice is half the width: the first two share a row, and the third
            // is centered under them, starting at the middle of the height.
            case 3:
                dado.setAncho((anchop-20)/2);
                dado.setAlto(dado.getAncho());
                dado.setPosY(anchop/2 - dado.getAncho()/2);
                if(n == 1)      dado.setPosX(10);
                else if(n == 2) dado.setPosX(dado.getAncho() + 20);
                else {  dado.setPosX(anchop/2 - dado.getAncho()/2);
                    dado.setPosY((altop-20)/2 + 10);}
                break;

            case 4:
                dado.setAncho((anchop-20)/2);
                dado.setAlto(dado.getAncho());

                if(n % 2 != 0) dado.setPosX(10);
                else         dado.setPosX(dado.getAncho() + 20);

                if(n<=2)         dado.setPosY(anchop/2 - dado.getAncho()/2);
                else             dado.setPosY((altop-20)/2 + 10);
                break;

            case 5:
                // This picks the smaller of the sizes that the height and the width allow for three rows of two.
                if( ((altop-30)/3)  <  ((anchop-30)/2) ) {

                    dado.setAncho((altop-30)/3);
                    dado.setAlto(dado.getAncho());

                }else{
                    dado.setAncho((anchop-30)/2);
                    dado.setAlto(dado.getAncho());
                }

                // With a 400 by 800 view the sides are 770/3 = 256 and 370/2 = 185, so 185 wins;
                // rows start at y 10, 195 and 380, and the fifth die is centered at x 200 - 92 =
                // 108.
                if(n % 2 != 0) dado.setPosX(10);
                else         dado.setPosX(dado.getAncho() + 20);

                if(n<=2)     dado.setPosY(10);
                else if(n<=4)dado.setPosY(dado.getAncho() + 10);
                else{ dado.setPosY(2*dado.getAncho() + 10);
                    dado.setPosX(anchop/2 - dado.getAncho()/2);}

                break;

            case 6:
                if( ((altop-30)/3)  <  ((anchop-30)/2) ) {

                    dado.setAncho((altop-30)/3);
                    dado.setAlto(dado.getAncho());

                }else{
                    dado.setAncho((anchop-30)/2);
                    dado.setAlto(dado.getAncho());
                }

                if(n % 2 != 0) dado.setPosX(10);
                else         dado.setPosX(dado.getAncho() + 20);

                if(n<=2)     dado.setPosY(10);
                else if(n<=4)dado.setPosY(dado.getAncho() + 10);
                else         dado.setPosY(2*dado.getAncho() + 10);
                break;
        }
    }

    /**
     * Starting the thread here rather than in the constructor means it only runs once altop and
     * anchop hold real values.
     */
    @Override
    protected synchronized void onSizeChanged(int ancho, int alto, int ancho_anter, int alto_anter) {

        super.onSizeChanged(ancho, alto, ancho_anter, alto_anter);

        altop = alto;
        anchop = ancho;

        int cont_aux = 1;
        for(Graf_Dado dado : Dados){
            ajusta_posicion(dado, cont_aux, total_dados);
            cont_aux++;
        }

        // El hilo solo puede arrancarse una vez
        if (hilo.getState() == Thread.State.NEW) {
            hilo.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the polling loop, which checks the interrupted flag on each pass; a finished thread
        // is no longer NEW, so onSizeChanged will not start it again.
        hilo.interrupt();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);  // pinta el fondo
        // Pinta los dados
        for(Graf_Dado dado : Dados) {
            // Dice whose preparado flag is false are skipped.
            if(dado.preparado) dado.dibujaGrafico(canvas);
        }

    }

    /**
     * Runs on every pass of the worker thread without taking the view lock; it reapplies the
     * shared type to each die before updating that die's value.
     */
    protected void actualizaFisica() {

        for(Graf_Dado dado : Dados){
            dado.setTipo(Inicio_dado.tipo_dados);
            dado.actualiza_valor();
        }
    }

    @Override
    public synchronized boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        float toca_x = event.getX();
        float toca_y = event.getY();

        // Both down and move events roll, so a drag rolls each die the finger crosses, and it
        // rolls again with the sound on every move event while the finger stays on one die.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                for(Graf_Dado dado : Dados){
                    if(dado.toca_dado((int) toca_x, (int) toca_y)){
                        sonido.play(sonido_dados, 100.0f);
                        dado.nueva_tirada();

                    }
                }
                break;
        }

        // Returning true claims the gesture, so the move events keep arriving.
        return true;
    }
    class ThreadDado extends Thread {
        public void run () {
            // This loop runs until the view is detached. Each pass adds or removes at most one die
            // until the count matches Inicio_dado.num_dados.
            while (!isInterrupted()) {
                // Removal is checked before addition; each call changes the count by one, so at
                // most one of the two applies per pass.
                if(total_dados > Inicio_dado.num_dados) {
                    eliminar_dado();
                }
                if(total_dados < Inicio_dado.num_dados) {
                    anadir_dado();
                }
                // The dice are recolored only when the shared value differs from the one last
                // applied.
                if(color != Inicio_dado.color_dados){
                    cambiar_color();
                }
                actualizaFisica();
            }
        }
    };

    public static void setPadre(Activity padre) {
        VistaDado.padre = new WeakReference<Activity>(padre);
    }
}
