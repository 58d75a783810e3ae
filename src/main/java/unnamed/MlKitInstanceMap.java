/*
 * Creates, on request, one of four kinds of ML Kit client object for a given options value, as a
 * LazyInstanceMap subclass. The kind fixed at construction picks which of four option and client
 * type families a(option) builds. Every branch follows the same steps. It casts the option, builds
 * a component from the application context and those options, and takes options.zzb() as the name.
 * It then looks up the SharedPrefManager registered in the MlKitContext singleton and passes all
 * four to the client constructor.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.mlkit_common.zzsb;
import com.google.android.gms.internal.mlkit_common.zzsc;
import com.google.android.gms.internal.mlkit_common.zzsh;
import com.google.android.gms.internal.mlkit_vision_barcode.zzwh;
import com.google.android.gms.internal.mlkit_vision_barcode.zzwi;
import com.google.android.gms.internal.mlkit_vision_barcode.zzwp;
import com.google.android.gms.internal.mlkit_vision_common.zzme;
import com.google.android.gms.internal.mlkit_vision_common.zzmf;
import com.google.android.gms.internal.mlkit_vision_common.zzmj;
import com.google.android.gms.internal.mlkit_vision_text_common.zztu;
import com.google.android.gms.internal.mlkit_vision_text_common.zztv;
import com.google.android.gms.internal.mlkit_vision_text_common.zzuc;
import com.google.mlkit.common.sdkinternal.LazyInstanceMap;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;

public final class MlKitInstanceMap extends LazyInstanceMap {
    /**
     * Set once in the constructor. 0, 1 and 2 select the first three branches, and every other
     * value, negative ones included, selects the default branch.
     */
    public final int kind;

    public MlKitInstanceMap(int kind) {
        super();
        this.kind = kind;
    }

    /**
     * The option must be of the type its branch casts to, for example zzme when kind is 0; any
     * other type makes the cast throw ClassCastException.
     */
    @Override
    public final Object a(Object option) {
        switch (this.kind) {
            case 0: {
                zzme options = (zzme) option;
                Object unused = zzmj.j;
                // The singleton is fetched here and again on the next line; both the component and
                // the client get their Context from getApplicationContext().
                MlKitContext instance = MlKitContext.getInstance();
                Context applicationContext = MlKitContext.getInstance().getApplicationContext();
                zzmf component = new zzmf(applicationContext, options);
                String name = options.zzb();
                Context context = instance.getApplicationContext();
                // SharedPrefManager comes from the MlKitContext component registry rather than
                // being created here.
                SharedPrefManager prefManager = instance.get(SharedPrefManager.class);
                return new zzmj(context, prefManager, component, name);
            }

            case 1: {
                zzsb options = (zzsb) option;
                Object unused = zzsh.i;
                MlKitContext instance = MlKitContext.getInstance();
                Context applicationContext = MlKitContext.getInstance().getApplicationContext();
                zzsc component = new zzsc(applicationContext, options);
                // The option's zzb() value becomes the client's name, the fourth constructor
                // argument, in every branch alike.
                String name = options.zzb();
                Context context = instance.getApplicationContext();
                SharedPrefManager prefManager = instance.get(SharedPrefManager.class);
                return new zzsh(context, prefManager, component, name);
            }

            case 2: {
                zztu options = (zztu) option;
                Object unused = zzuc.k;
                MlKitContext instance = MlKitContext.getInstance();
                Context applicationContext = MlKitContext.getInstance().getApplicationContext();
                zztv component = new zztv(applicationContext, options);
                String name = options.zzb();
                Context context = instance.getApplicationContext();
                SharedPrefManager prefManager = instance.get(SharedPrefManager.class);
                return new zzuc(context, prefManager, component, name);
            }

            // Reached for any kind other than 0, 1 or 2, so this branch also serves unexpected
            // values.
            default: {
                zzwh options = (zzwh) option;
                Object unused = zzwp.k;
                MlKitContext instance = MlKitContext.getInstance();
                Context applicationContext = MlKitContext.getInstance().getApplicationContext();
                zzwi component = new zzwi(applicationContext, options);
                String name = options.zzb();
                Context context = instance.getApplicationContext();
                SharedPrefManager prefManager = instance.get(SharedPrefManager.class);
                return new zzwp(context, prefManager, component, name);
            }
        }
    }
}
