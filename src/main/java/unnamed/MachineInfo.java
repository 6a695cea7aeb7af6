package unnamed;

/** A vending machine (machine/info). */
public class MachineInfo {
    /**
     * The only field read; MachineFragment shows it as the title.
     */
    public String machine_name;
}
