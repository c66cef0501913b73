package com.solvelia.dado;

public final class R {

    public static final class drawable {
        public static int bicho = 2131165278;
        public static int cara = 2131165287;
        public static int cinco = 2131165288;
        public static int color = 2131165289;
        public static int cuatro = 2131165290;
        public static int dos = 2131165296;
        public static int figuras = 2131165297;
        public static int ic_launcher = 2131165300;
        public static int jugadas = 2131165308;
        public static int linux = 2131165309;
        public static int mas = 2131165318;
        public static int menos = 2131165329;
        public static int p1 = 2131165353;
        public static int p2 = 2131165354;
        public static int p3 = 2131165355;
        public static int p4 = 2131165356;
        public static int p5 = 2131165357;
        public static int p6 = 2131165358;
        public static int punto = 2131165359;
        public static int punto_am = 2131165360;
        public static int punto_az = 2131165361;
        public static int punto_m = 2131165362;
        public static int punto_n = 2131165363;
        public static int punto_r = 2131165364;
        public static int punto_v = 2131165365;
        public static int seis = 2131165366;
        public static int tapete = 2131165367;
        public static int tipo = 2131165369;
        public static int tres = 2131165372;
        public static int uno = 2131165373;
        public static int vacio = 2131165374;
        public static int vacio_m = 2131165375;
        public static int vacio_p = 2131165376;
        public static int vacio_r = 2131165377;

        private drawable() {
        }
    }

    public static final class id {
        public static int VistaDado = 2131230734;
        public static int color = 2131230830;
        public static int mas = 2131230925;
        public static int menos = 2131230946;
        public static int tablero = 2131231080;
        public static int tipo = 2131231115;

        private id() {
        }
    }

    public static final class layout {
        public static int lay_inicio_dado = 2131427372;

        private layout() {
        }
    }

    public static final class menu {
        public static int opciones = 2131492864;

        private menu() {
        }
    }

    public static final class raw {
        public static int roll = 2131623936;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 2131689499;
        public static int hello_world = 2131689512;

        private string() {
        }
    }

    public static final class style {
        public static int AppBaseTheme = 2131755016;
        public static int AppTheme = 2131755017;

        private style() {
        }
    }

    private R() {
    }
}
