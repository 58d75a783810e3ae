/*
 * Backs a TrustManagerFactory with BogusTrustManagerFactory: both engineInit overloads ignore
 * their arguments, and engineGetTrustManagers returns BogusTrustManagerFactory.a on every call,
 * whether or not init ran.
 */
package unnamed;

import java.security.KeyStore;

import javax.net.ssl.ManagerFactoryParameters;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactorySpi;

import org.apache.mina.filter.ssl.BogusTrustManagerFactory;

public final class BogusTrustManagerFactorySpi extends TrustManagerFactorySpi {
    @Override
    public final TrustManager[] engineGetTrustManagers() {
        return BogusTrustManagerFactory.a;
    }

    @Override
    public final void engineInit(KeyStore keyStore) {
    }

    @Override
    public final void engineInit(ManagerFactoryParameters managerFactoryParameters) {
    }
}
