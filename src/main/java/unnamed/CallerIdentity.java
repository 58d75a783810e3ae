package unnamed;

/** Who a caller is: uid, pid and package name (CallerInfo). */
public interface CallerIdentity {
    /**
     * These are the uid and pid that Android assigns to the calling process.
     */
    int getUid();

    int getPid();

    String getPackageName();
}
