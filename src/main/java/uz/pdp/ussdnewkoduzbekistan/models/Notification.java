package uz.pdp.ussdnewkoduzbekistan.models;

/**
 * One change record from the server: type is "insert", "update" or "delete", tableName the table
 * changed and tableId the id of the changed row.
 */
public class Notification {
    public String type;
    public Integer tableId;
    public String tableName;

    public Notification(String type, Integer tableId, String tableName) {
        this.type = type;
        this.tableId = tableId;
        this.tableName = tableName;
    }

    public Notification() {
    }

    public String getType() {
        return type;
    }

    public Integer getTableId() {
        return tableId;
    }

    public String getTableName() {
        return tableName;
    }
}
