/*
 * Describes a printer device: an identifier, a display name, a fixed connection type, a protocol,
 * a page size and raster support, with integer constants for the type and protocol codes. equals
 * and hashCode cover every non-transient field. The connected flag is transient, so it comes back
 * false after deserialization and is ignored by equals; a connected instance and a disconnected
 * one can therefore compare equal.
 */
package com.ixsalia.print.device;

import java.io.Serializable;

public abstract class Printer implements Serializable, Cloneable {
    public static final int PROTOCOL_ESCPOS = 1;
    public static final int PROTOCOL_TSC = 2;
    
    public static final int PROTOCOL_UNKNOWN = 0;
    public static final int TYPE_BLUETOOTH = 3;
    
    public static final int TYPE_NET = 2;
    public static final int TYPE_SERIAL = 4;
    
    public static final int TYPE_UNKNOWN = 0;
    
    public static final int TYPE_USB = 1;
    public static final int UNKNOWN = 0;
    private static final long serialVersionUID = 1;
    private transient boolean connected = false;
    private int height = 0;
    private int mProtocol = 0;
    /**
     * This is the only final field, so a printer keeps its connection type for life, while the
     * other descriptive fields have setters.
     */
    private final int mType;
    private String mIdentifier;
    private String mName;
    private boolean supportRaster = true;
    private int width = 0;
    
    /**
     * The name starts out equal to the identifier until setName changes it.
     */
    public Printer(String identifier, int type) {
        this.mIdentifier = identifier;
        this.mName = this.mIdentifier;
        this.mType = type;
    }
    
    public String getIdentifier() {
        return this.mIdentifier;
    }
    
    public void setIdentifier(String identifier) {
        this.mIdentifier = identifier;
    }
    
    public String getName() {
        return this.mName;
    }
    
    public void setName(String name) {
        this.mName = name;
    }
    
    public int getType() {
        return this.mType;
    }
    
    public boolean isConnected() {
        return this.connected;
    }
    
    public void setConnected(boolean connected) {
        this.connected = connected;
    }
    
    /**
     * Any code outside 1 to 4, including TYPE_UNKNOWN (0), gives "Unknown".
     */
    public String getTypeName() {
        switch (this.mType) {
            case TYPE_USB /*1*/:
                return "USB";
            case TYPE_NET /*2*/:
                return "Net";
            case TYPE_BLUETOOTH /*3*/:
                return "Bluetooth";
            case TYPE_SERIAL /*4*/:
                return "Serial";
            default:
                return "Unknown";
        }
    }
    
    public int getProtocol() {
        return this.mProtocol;
    }
    
    public void setProtocol(int protocol) {
        this.mProtocol = protocol;
    }
    
    public int getWidth() {
        return this.width;
    }
    
    public void setWidth(int width) {
        this.width = width;
    }
    
    public int getHeight() {
        return this.height;
    }
    
    public void setHeight(int height) {
        this.height = height;
    }
    
    public boolean isSupportRaster() {
        return this.supportRaster;
    }
    
    public void setSupportRaster(boolean supportRaster) {
        this.supportRaster = supportRaster;
    }
    
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass means two different subclasses never compare equal, even when their
        // fields match.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Printer printer = (Printer) obj;
        if (this.mType != printer.mType) {
            return false;
        }
        if (this.mProtocol != printer.mProtocol) {
            return false;
        }
        if (this.width != printer.width) {
            return false;
        }
        if (this.height != printer.height) {
            return false;
        }
        if (this.supportRaster != printer.supportRaster) {
            return false;
        }
        if (!this.mIdentifier.equals(printer.mIdentifier)) {
            return false;
        }
        // A null name equals only another null name.
        if (this.mName != null) {
            return this.mName.equals(printer.mName);
        }
        return printer.mName == null;
    }
    
    public int hashCode() {
        int nameHash = 0;
        // Chains the same fields as equals with multiplier 31: type, identifier, name (0 when
        // null), protocol, width, height, and finally raster as 1 or 0.
        int hashCode = (this.mType * 31) + this.mIdentifier.hashCode();
        if (this.mName != null) {
            nameHash = this.mName.hashCode();
        }
        return (((((hashCode * 31 + nameHash) * 31 + this.mProtocol) * 31 + this.width) * 31 + this.height) * 31) + (this.supportRaster ? 1 : 0);
    }
    
    /**
     * Object.clone copies field by field, including the current connected value, and doesn't throw
     * here because the class implements Cloneable.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
