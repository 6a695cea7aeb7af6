package unnamed;

/** A village's page (village/index): the village itself. */
public class VillageIndexData extends VillageInfo {
}
