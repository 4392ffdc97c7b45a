/*
 * Read-only table model that installs itself on a given JTable and styles it, including a narrow,
 * fixed-width first column. remplirModel replaces all rows, and effaceLignes removes chosen rows
 * or all of them.
 */
package garnomex;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

class Modelmel extends DefaultTableModel{

	private TableColumn _colUn;
	private String[] _colums;
	private String[][] _lignes;
	private JTableHeader headtable;

	private JTable melTab;

	Modelmel(Object[] columnNames, int rowCount,JTable table) {
			super(columnNames,rowCount);
			_colums=(String[])columnNames;
			melTab=table;

			construit();

	}

	Modelmel(int columnCount, int rowCount) {
			super(columnCount,rowCount);
	}

	private void construit(){

		melTab.setModel(this);
		melTab.setBorder(BorderFactory.createEtchedBorder());
		melTab.setColumnSelectionAllowed(false);

		melTab.setBackground(new Color(255,255,229));
		melTab.setRowHeight(25);

		headtable= melTab.getTableHeader();
		headtable.setReorderingAllowed(false);
		melTab.setTableHeader(headtable);

		_colUn=melTab.getColumnModel().getColumn(0);
		_colUn.setMaxWidth(10);
		_colUn.setResizable(false);

	}
	public void effaceLignes(int[] numligne){

			for(int i=0;i<numligne.length;i++){

				// Indices must be in ascending order, because each removal shifts later rows up by
				// one; hence the minus i. For example, [2, 5] removes row 2, then row 4, which was
				// row 5.
				removeRow(numligne[i]-i);

			}
			fireTableDataChanged();

	}
	public void effaceLignes(){
		while (getRowCount()>0){
			removeRow(0);
		}
		fireTableDataChanged();

	}
	public JTable getTablemodel(){
		return melTab;
	}

	public boolean isCellEditable(int row, int col){
		return false;
	}

	public void remplirModel(String[][] lignes){

		_lignes=lignes;
		setDataVector(_lignes,_colums);
		// setDataVector signals a structure change, which by default makes the JTable rebuild its
		// columns. construit therefore reapplies the first column's width limit.
		construit();
			
		fireTableDataChanged();
	}

}
