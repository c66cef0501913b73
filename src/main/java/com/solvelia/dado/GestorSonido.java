/*
 * Plays short sound effects through one SoundPool of up to 16 streams: load registers a resource
 * and returns the pool's sample id, which play starts once.
 */
package com.solvelia.dado;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class GestorSonido {
    private Context pContext;
    private SoundPool sndPool;
    private float volumen_izq = 1.0f;
    private float volumen_der = 1.0f;
    private float rate = 1.0f;

    public GestorSonido(Context context) {
        this.sndPool = new SoundPool(16, AudioManager.STREAM_MUSIC, 100);
        this.pContext = context;
    }

    public int load(int id_sonido) {
        return this.sndPool.load(pContext, id_sonido, 1);
    }

    /**
     * pan scales both channels alike, so 0.5 plays at half volume, centered.
     */
    public void play(int id_sonido, float pan) {
        this.sndPool.play(id_sonido, this.volumen_izq * pan, this.volumen_der * pan, 1, 0, this.rate);
    }
}
