package unnamed;

public class MachineInfo {
}
