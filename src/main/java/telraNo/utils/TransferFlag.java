/*
 * Maps numeric transfer flag codes to named constants with display descriptions. Several codes
 * share one description, for example 0, 1 and 0x80 all read "Harcama". fromInt looks a code up in
 * a map built once from all constants and falls back to NORMAL_BINIS for any unknown code.
 */
package telraNo.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Transfer flag values with their descriptions.
 */
public enum TransferFlag {

    NORMAL_BINIS(0, "Harcama"),
    NORMAL_BINIS_2(1, "Harcama"),
    NORMAL_BINIS_3(0x80, "Harcama"),

    AKTARMA(2, "Aktarma"),

    SURUCU_MUDAHALELI_HARCAMA(4, "Sürücü Müdahaleli Harcama"),
    SURUCU_MUDAHALELI_HARCAMA_2(64, "Sürücü Müdahaleli Harcama"),

    SURUCU_MUDAHALELI_AKTARMA(6, "Sürücü Müdahaleli Aktarma"),

    ABONMAN(8, "Abonman"),

    ABONMAN_AKTARMA(10, "Abonman Aktarma"),

    SURESI_GECMIS_KARTLA_HARCAMA(16, "Süresi Geçmiş Kartla Harcama"),

    SURESI_GECMIS_KARTLA_AKTARMA(18, "Süresi Geçmiş Kartla Aktarma"),

    SURESI_GECMIS_KARTLA_SURUCU_MUDAHALELI_HARCAMA(20, "Süresi Geçmiş Kartla Sürücü Müdahaleli Harcama"),

    TEKRAR_OKUTULAN_KARTLA_HARCAMA(32, "Harcama"),

    SURESI_GECMIS_TEKRAR_OKUTULAN_KARTLA_HARCAMA(48, "Süresi Geçmiş Tekrar Okutulan Kartla Harcama"),

    SURESI_GECMIS_TEKRAR_OKUTULAN_KARTLA_SURUCU_MUDAHALELI_HARCAMA(52, "Süresi Geçmiş Tekrar Okutulan Kartla Sürücü Müdahaleli Harcama");

    private final int value;
    private final String description;

    private TransferFlag(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Every code is distinct, so no constant overwrites another in the map.
     */
    private static final Map<Integer, TransferFlag> intToTypeMap = new HashMap<Integer, TransferFlag>();

    static {
        for (TransferFlag type : TransferFlag.values()) {
            intToTypeMap.put(type.value, type);
        }
    }

    /**
     * An unlisted code such as 3 returns NORMAL_BINIS, never null.
     */
    public static TransferFlag fromInt(int i) {
        TransferFlag type = intToTypeMap.get(i);
        return (type == null) ? NORMAL_BINIS : type;
    }

    public String getDescription() {
        return description;
    }

    public int getValue() {
        return value;
    }
}
