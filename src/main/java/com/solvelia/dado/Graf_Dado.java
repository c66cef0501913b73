/*
 * Draws one die on a View's canvas and animates a roll by swapping in random faces. The background
 * image is chosen from color, and pintar_valor lays out the face drawable by tipo and valor using
 * three offsets from the die's center. A roll starts with nueva_tirada and then needs repeated
 * actualiza_valor calls, which change the face every 100 ms until about two seconds have passed
 * and moviendo turns false. toca_dado tests a touch against the same rectangle that dibujaGrafico
 * draws into and invalidates.
 */
package com.solvelia.dado;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

public class Graf_Dado {
    private int angulo;
    /**
     * Start time in ms of the running roll; 0 means no roll is running, and actualiza_valor
     * returns at once while it is 0.
     */
    long comienzo_tirada;
    /**
     * Count of tenths of a second seen on the previous actualiza_valor call, so the face changes
     * only when that count moves on.
     */
    int ant_dif=0;
    private Drawable drawable;
    Context contexto;
    private int alto;
    boolean activo=false;
    /**
     * True from nueva_tirada until actualiza_valor ends the roll.
     */
    boolean moviendo=false;
    boolean preparado=false;

    /**
     * Width and height in pixels, taken from the drawable's intrinsic size; they set the drawing
     * bounds, the touch area and the pip size.
     */
    private int ancho;
    private int color;
    private int rotacion;
    private int tipo; // 1->punto;2->cara;3->bicho;4->imagen;5->linux;6->color
    /**
     * Top-left corner of the die in view coordinates, truncated to int for drawing and
     * invalidation.
     */
    private double posX, posY;
    private View view;
    private int valor;

    /**
     * contexto and color must be assigned before cambiar_color, which reads both to load the
     * background. The size is measured from the drawable argument, not from the one cambiar_color
     * loads. The die starts as a single dot face.
     */
    public Graf_Dado(View view, Drawable drawable, Context c, int color) {
        this.view = view;
        this.contexto = c;
        this.color = color;
        this.cambiar_color();
        this.ancho=drawable.getIntrinsicWidth();
        this.alto=drawable.getIntrinsicHeight();
        this.tipo=1;
        this.valor=1;
        this.preparado=true;

    }

    public void dibujaGrafico(Canvas canvas) {
        int x,y;

        try
        {
            canvas.save();

            // x and y are the die's center, from which pintar_valor places every pip; for example,
            // posX 40 and ancho 107 give x = 40 + 53 = 93.
            x=(int)(posX + ancho/2);
            y=(int)(posY + alto/2);
            drawable.setBounds((int) posX, (int) posY,(int) posX+ancho,(int) posY+alto);

            drawable.draw(canvas);
            this.pintar_valor(canvas,x,y);

            canvas.restore();
        } finally {
            // Runs even if drawing throws, and asks for only the die's own rectangle to be
            // redrawn.
            view.invalidate((int)posX, (int)posY,(int)(posX+ancho),(int)(posY+alto));
        }
    }

    /**
     * Colors 3 and 5 both load vacio_m, and any unlisted number loads vacio. setColor only stores
     * the number, so the background changes only when this method runs again.
     */
    public  void  cambiar_color(){
        switch (this.color) {
            case 1: //blanco
                this.drawable = contexto.getResources().getDrawable(R.drawable.vacio);
                break;
            case 2: //verde
                this.drawable = contexto.getResources().getDrawable(R.drawable.vacio_p);
                break;
            case 3: //morado
                this.drawable = contexto.getResources().getDrawable(R.drawable.vacio_m);
                break;
            case 4: //rojo
                this.drawable = contexto.getResources().getDrawable(R.drawable.vacio_r);
                break;
            case 5: //morado
                this.drawable = contexto.getResources().getDrawable(R.drawable.vacio_m);
                break;
            default: //blanco
                this.drawable = contexto.getResources().getDrawable(R.drawable.vacio);
                break;
        }
    }

    public void nuevo_valor(int valor) {
        this.valor=valor;
    }

    /**
     * Pip size is ancho/5.35 truncated, so ancho 107 gives tam 20. valor_pintar is forced to 1 for
     * tipo 4 and 6, which draw one large image instead of pips.
     */
    public void pintar_valor(Canvas canvas,int x, int y) {
        // calculo del tamaño de los puntos
        int tam= (int) (this.ancho/5.35);
        int valor_pintar = this.valor;

        Drawable d;

        // Loads a fresh drawable from resources on every call. tipo 4 and 6 pick it by valor, the
        // other types use one fixed pip image, and an unknown tipo falls back to linux.
        switch (this.tipo) {
            case 1: //puntos
                d = contexto.getResources().getDrawable(R.drawable.punto);
                break;
            case 2: //caras
                d = contexto.getResources().getDrawable(R.drawable.cara);
                break;
            case 3: //bichos
                d = contexto.getResources().getDrawable(R.drawable.bicho);
                break;
            case 4: //imagen segun el valor
                d =  this.obtener_imagen();
                valor_pintar = 1;
                break;
            case 5: //fondo del SO
                d = contexto.getResources().getDrawable(R.drawable.linux);
                break;
            case 6: //color segun figura
                d =  this.obtener_imagen_color();
                valor_pintar = 1;
                break;
            default:
                d = contexto.getResources().getDrawable(R.drawable.linux);
                break;
        }

        // tipo 6 draws a single centered square four pips wide, for example 80 px when tam is 20.
        if (this.tipo == 6) { // si se dibuja el color segun el valor
            int tamano = tam * 4;
            d.setBounds(pos_medio(x, tamano),pos_medio(y, tamano),  pos_medio(x, tamano)+tamano, pos_medio(y, tamano)+tamano);
            d.draw(canvas);
        } else {

            // Pips sit on a 3x3 grid built from the arriba, medio and abajo offsets. With tam 20
            // and center 93, a pip spans 59 to 79, 83 to 103 or 107 to 127, leaving 4 px gaps
            // between them.
            switch (valor_pintar) {
                case 2:
                    d.setBounds(pos_arriba(x, tam),pos_arriba(y, tam), pos_arriba(x, tam)+tam, pos_arriba(y, tam)+tam);
                    d.draw(canvas);
                    d.setBounds(pos_abajo(x, tam),pos_abajo(y, tam), pos_abajo(x, tam)+tam, pos_abajo(y, tam)+tam);
                    d.draw(canvas);
                    break;
                case 3:
                    d.setBounds(pos_arriba(x, tam),pos_arriba(y, tam), pos_arriba(x, tam)+tam, pos_arriba(y, tam)+tam);
                    d.draw(canvas);
                    d.setBounds(pos_abajo(x, tam),pos_abajo(y, tam), pos_abajo(x, tam)+tam, pos_abajo(y, tam)+tam);
                    d.draw(canvas);
                    d.setBounds(pos_medio(x, tam),pos_medio(y, tam), pos_medio(x, tam)+tam, pos_medio(y, tam)+tam);
                    d.draw(canvas);
                    break;
                case 4:
                    // Four corners: the x and y offsets are mixed so that each pip lands in a
                    // different corner.
                    d.setBounds(pos_arriba(x, tam),pos_arriba(y, tam), pos_arriba(x, tam)+tam, pos_arriba(y, tam)+tam);
                    d.draw(canvas);
                    d.setBounds(pos_abajo(x, tam),pos_arriba(y, tam), pos_abajo(x, tam)+tam, pos_arriba(y, tam)+tam);
                    d.draw(canvas);
                    d.setBounds(pos_arriba(x, tam),pos_abajo(y, tam), pos_arriba(x, tam)+tam, pos_abajo(y, tam)+tam);
                    d.draw(canvas);
                    d.setBounds(pos_abajo(x, tam),pos_abajo(y, tam), pos_abajo(x, tam)+tam, pos_abajo(y, tam)+tam);
                    d.draw(canvas);
                    break;
                case 5:
                    d.setBounds(pos_arriba(x, tam),pos_arriba(y, tam), pos_arriba(x, tam)+tam, pos_arriba(y, tam)+tam);
                    d.draw(canvas);
                    d.setBounds(pos_abajo(x, tam),pos_arriba(y, tam), pos_abajo(x, tam)+tam, pos_arriba(y, tam)+tam);
                    d.draw(canvas);
                    d.setBounds(pos_medio(x, tam),pos_medio(y, tam), pos_medio(x, tam)+tam, pos_medio(y, tam)+tam);
                    d.draw(canvas);
                    d.setBounds(pos_arriba(x, tam),pos_abajo(y, tam), pos_arriba(x, tam)+tam, pos_abajo(y, tam)+tam);
                    d.draw(canvas);
                    d.setBounds(pos_abajo(x, tam),pos_abajo(y, tam), pos_abajo(x, tam)+tam, pos_abajo(y, tam)+tam);
                    d.draw(canvas);
                    break;
                // Two columns of three, on the left and right edges, each at the top, middle and
                // bottom.
                case 6:
                    d.setBounds(pos_arriba(x, tam),pos_arriba(y, tam), pos_arriba(x, tam)+tam, pos_arriba(y, tam)+tam);
                    d.draw(canvas);
                    d.setBounds(pos_abajo(x, tam),pos_arriba(y, tam), pos_abajo(x, tam)+tam, pos_arriba(y, tam)+tam);
                    d.draw(canvas);
                    d.setBounds(pos_abajo(x, tam),pos_medio(y, tam), pos_abajo(x, tam)+tam, pos_medio(y, tam)+tam);
                    d.draw(canvas);
                    d.setBounds(pos_arriba(x, tam),pos_medio(y, tam), pos_arriba(x, tam)+tam, pos_medio(y, tam)+tam);
                    d.draw(canvas);
                    d.setBounds(pos_arriba(x, tam),pos_abajo(y, tam), pos_arriba(x, tam)+tam, pos_abajo(y, tam)+tam);
                    d.draw(canvas);
                    d.setBounds(pos_abajo(x, tam),pos_abajo(y, tam), pos_abajo(x, tam)+tam, pos_abajo(y, tam)+tam);
                    d.draw(canvas);

                    break;
                // Covers 1 and any value outside 2 to 6: one centered image twice the pip size, or
                // four times the pip size for tipo 4.
                default: // el valor 1
                    int tamano = tam * 2;
                    if (this.tipo == 4) {
                        tamano = tam * 4;
                    }
                    d.setBounds(pos_medio(x, tamano),pos_medio(y, tamano),  pos_medio(x, tamano)+tamano, pos_medio(y, tamano)+tamano);
                    d.draw(canvas);
                    break;
            }
        }
    }

    /**
     * Offset toward the right or bottom: center + 0.7*tam, e.g. 93 + 14 = 107 for tam 20.
     */
    private int pos_abajo(int centro, int tam) {
        return centro+(int)(tam * 0.7);
    }

    /**
     * Offset toward the left or top, putting the pip's far edge 0.7*tam before the center: 93 - 34
     * = 59, so the pip ends at 79.
     */
    private int pos_arriba(int centro, int tam) {
        return centro-(int)(tam * 1.7);
    }

    /**
     * Centers a square of size tam: 93 - 10 = 83.
     */
    private int pos_medio(int centro, int tam) {
        return centro-tam/2;
    }

    /**
     * Maps valor 1 to 6 onto p1 to p6; any other value shows p1.
     */
    private Drawable obtener_imagen() {
        Drawable d;

        switch (this.valor) {//imagen segun el valor
            case 1:

                d = contexto.getResources().getDrawable(R.drawable.p1);
                break;
            case 2:

                d = contexto.getResources().getDrawable(R.drawable.p2);
                break;
            case 3:

                d = contexto.getResources().getDrawable(R.drawable.p3);
                break;
            case 4:

                d = contexto.getResources().getDrawable(R.drawable.p4);
                break;
            case 5:

                d = contexto.getResources().getDrawable(R.drawable.p5);
                break;
            case 6:

                d = contexto.getResources().getDrawable(R.drawable.p6);
                break;
            default:

                d = contexto.getResources().getDrawable(R.drawable.p1);
                break;
        }
        return d;
    }

    /**
     * Maps valor 1 to 6 onto six colored dots; any other value shows the plain punto.
     */
    private Drawable obtener_imagen_color() {
        Drawable d;
        switch (this.valor) {//color segun el valor
            case 1:

                d = contexto.getResources().getDrawable(R.drawable.punto_r);
                break;
            case 2:

                d = contexto.getResources().getDrawable(R.drawable.punto_v);
                break;
            case 3:

                d = contexto.getResources().getDrawable(R.drawable.punto_am);
                break;
            case 4:

                d = contexto.getResources().getDrawable(R.drawable.punto_az);
                break;
            case 5:

                d = contexto.getResources().getDrawable(R.drawable.punto_n);
                break;
            case 6:

                d =contexto.getResources().getDrawable(R.drawable.punto_m);
                break;
            default:

                d = contexto.getResources().getDrawable(R.drawable.punto);
                break;
        }

        return d;
    }

    /**
     * Only starts the clock; the face changes only while actualiza_valor keeps being called
     * afterwards.
     */
    public void nueva_tirada() {
        comienzo_tirada= System.currentTimeMillis();
        moviendo= true;
    }

    public void actualiza_valor() {
        int dif;

        // Does nothing before nueva_tirada or after a roll ends, since both leave comienzo_tirada
        // at 0.
        if (this.comienzo_tirada==0) {
            return;
        }

        // Elapsed ms is cast to int and then divided by 100, so 350 ms gives 3. During the first
        // 99 ms the result is 0, which equals the starting ant_dif, so the face does not change.
        dif=(int) (System.currentTimeMillis()-this.comienzo_tirada)/100;
        if (dif != this.ant_dif) {
            // Math.random()*6 lies in [0, 6), so this yields 1 to 6, with at most one new face per
            // 100 ms step.
            this.nuevo_valor(1+(int)(Math.random()*6));
        }
        // detiene los cambios de valor
        if (dif>20) {
            // At 2100 ms dif is 21, so the face has just changed once more. The roll then stops
            // and ant_dif is reset to 0 for the next roll.
            this.comienzo_tirada=0;
            dif=0;
            moviendo= false;
        }

        this.ant_dif = dif;

    }

    public int getValor() {
        return valor;
    }

    public void setValor(int valor) {
        this.valor = valor;
    }

    public boolean isActivo() {
        return activo;
    }

    public void setActivo(boolean activo) {
        this.activo = activo;
    }

    public boolean isMoviendo() {
        return moviendo;
    }

    public void setMoviendo(boolean moviendo) {
        this.moviendo = moviendo;
    }

    /**
     * Edges count as hits on all four sides, so x equal to posX + ancho is inside.
     */
    public boolean toca_dado(int x, int y) {
        if ((x>=posX) && (x<=posX+ancho) && (y>=posY) && (y<=posY+alto)) {
            return true;
        }
        else {
            return false;
        }

    }
    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public double getPosX() {
        return posX;
    }

    public void setPosX(double posX) {
        this.posX = posX;
    }

    public double getPosY() {
        return posY;
    }

    public void setPosY(double posY) {
        this.posY = posY;
    }


    public int getAngulo() {
        return angulo;
    }

    public void setAngulo(int angulo) {
        this.angulo = angulo;
    }


    public int getRotacion() {
        return rotacion;
    }

    public void setRotacion(int rotacion) {
        this.rotacion = rotacion;
    }

    public int getAncho() {
        return ancho;
    }

    public int getAlto() {
        return alto;
    }

    public void setAncho(int w) {
        this.ancho = w;
    }

    public void setAlto(int h) {
        this.alto = h;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public long getComienzo_tirada() {
        return comienzo_tirada;
    }

    public void setComienzo_tirada(long comienzo_tirada) {
        this.comienzo_tirada = comienzo_tirada;
    }

    public int getTipo() {
        return tipo;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
