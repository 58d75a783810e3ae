/*
 * Function1 callback that, given an ArrayMap, runs method a or method b of a RawWorkInfoDao_Impl
 * on a fixed SQLiteConnection and returns Unit.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.RawWorkInfoDao_Impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RawWorkInfoAction implements Function1 {
   // Selects which DAO relation loader runs: 0 uses a(), anything else b()
   public final int mode;
   public final RawWorkInfoDao_Impl dao;
   public final SQLiteConnection connection;

   public RawWorkInfoAction(RawWorkInfoDao_Impl dao, SQLiteConnection connection, int mode) {
      this.mode = mode;
      this.dao = dao;
      this.connection = connection;
   }

   /**
    * The argument must be an ArrayMap, or the cast throws ClassCastException. Any mode other than
    * 0, negative values included, selects b.
    */
   @Override
   public final Object invoke(Object o) {
      ArrayMap map = (ArrayMap) o;
      switch (this.mode) {
         case 0: {
            RawWorkInfoDao_Impl.Companion companion = RawWorkInfoDao_Impl.Companion;
            this.dao.a(this.connection, map);
            return Unit.INSTANCE;
         }
         default: {
            RawWorkInfoDao_Impl.Companion companion = RawWorkInfoDao_Impl.Companion;
            this.dao.b(this.connection, map);
            return Unit.INSTANCE;
         }
      }
   }
}
