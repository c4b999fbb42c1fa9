package uz.pdp.ussdnewkoduzbekistan.models;

/**
 * The one row of the databaseVersion table: the server change number the local data is at.
 */
public class DatabaseVersion {
    public Integer id;
    public Integer version;

    public DatabaseVersion(Integer id, Integer version) {
        this.id = id;
        this.version = version;
    }

    public DatabaseVersion() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }
}
