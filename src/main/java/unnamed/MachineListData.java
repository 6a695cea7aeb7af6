package unnamed;

public class MachineListData {
}
