package welvavex.jssi.interfaces;

/**
 * Interface IDriverManagerEx, extends IDriverManager with driver loading and registration.
 */
public interface IDriverManagerEx extends IDriverManager
{
    /**
     * Loads driver with given name
     * @return true, if driver loaded successfully
     */
    boolean loadDriver(String driverLib);

    /**
     * Registers already loaded driver
     */
    void registerDriver(IDriver driver);
}
